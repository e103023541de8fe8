/*
 * Drives O75API end to end against the HTTP server that O75APIServlet.Arrancar starts once for the
 * class on a free loopback port. Each test checks the return codes, the dec and motivo texts, and
 * the fields written back into O75Peticion, O75Listado and O75Fichero. The server's URL is written
 * into the static O75DCfg.URLAPISERVLET before every test, because one test points it at a closed
 * port. Records stay in the server's memory for the whole class, so each test reads back only the
 * num_trab its own Alta returned.
 */
package o75d.exe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.net.URLEncoder;

import javax.servlet.http.HttpServletRequest;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;

import com.sun.net.httpserver.HttpServer;

import gestorbatch.O75APIServlet;
import o75d.exe.utils.O75DCfg;
import o75d.exe.utils.O75DPostHttpUrlConnection;

class O75APITest
{
	private static final String SESION = "<n38><sesion><usuario>u1</usuario></sesion></n38>";
	private static HttpServer server;
	private static String url;

	@BeforeAll
	static void arrancar() throws Exception
	{
		// Port 0 lets the server take any free port; the real port is read back from the server's
		// address to build the URL.
		server = O75APIServlet.Arrancar(0);
		// CargarVariables runs only here, before apuntar sets the URL, so whatever it loads for
		// URLAPISERVLET is replaced before each test.
		O75DCfg.CargarVariables();
		url = "http://localhost:" + server.getAddress().getPort() + O75APIServlet.RUTA;
	}

	@AfterAll
	static void parar()
	{
		server.stop(0);
	}

	@BeforeEach
	void apuntar()
	{
		O75DCfg.URLAPISERVLET = url;
	}

	@Test
	void sesionDeDocumentoYDePeticionHttp() throws Exception
	{
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		doc.appendChild(doc.createElement("n38"));
		// An empty n38 element built in memory is enough for the Document constructor to report
		// error code 0.
		assertEquals(0, new O75API(doc).GetCodigoError());

		// A dynamic proxy implements HttpServletRequest: getRemoteUser answers "u1" and every
		// other method returns null.
		HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class[] { HttpServletRequest.class },
			(proxy, method, args) -> "getRemoteUser".equals(method.getName()) ? "u1" : null);
		O75API api = new O75API(request);
		assertEquals(0, api.GetCodigoError());
		// Alta with the session taken from the request reaches the server and succeeds.
		assertEquals(0, api.Alta(Peticion()));
	}

	@Test
	void objetoNuloSesionNulaYClaseAjena()
	{
		O75API api = new O75API(SESION);
		// A null object gives 77, with a dec text that names the three accepted classes.
		assertEquals(77, api.Alta(null));
		assertEquals("El objeto O75Peticion, O75Listado ó O75Fichero recibido como parámetro es NULO", api.GetDec());
		// The cast selects the String constructor among the overloads; with a null session text,
		// the next operation returns 35.
		O75API sinSesion = new O75API((String) null);
		assertEquals(35, sinSesion.Consultar(new O75Peticion()));
		assertEquals("El string con XML de Sesión es nulo.", sinSesion.GetDec());
		// Any object other than O75Peticion, O75Listado or O75Fichero gives 27.
		assertEquals(27, api.Eliminar("texto"));
		assertEquals("Se esperaba un objeto del tipo: O75Peticion, O75Listado ó O75Fichero", api.GetDec());
	}

	private static O75Peticion Peticion()
	{
		O75Peticion pet = new O75Peticion();
		pet.SetBuzon("B1");
		pet.SetIdShell("SH1");
		pet.SetAplicacion("APP");
		// The description holds <, &, a space and non-ASCII letters, so Consultar can only return
		// it intact if escaping and URL encoding survive the round trip.
		pet.SetDescripcion("Cierre año <diario> & más");
		return pet;
	}

	@Test
	void peticionAltaConsultarPrepPteLanzarEjecutarEliminar()
	{
		O75API api = new O75API(SESION);
		O75Peticion pet = Peticion();
		assertEquals(0, api.Alta(pet));
		assertTrue(pet.GetNumeroPeticion() > 0);
		assertTrue(pet.GetFechaPeticion().length() > 0);
		// The server gives every PETICIONES record the estado PE on Alta.
		assertEquals("PE", pet.GetEstado());
		assertEquals("B1", pet.GetBuzon());

		// Clearing the field directly proves that Consultar refills it from the server rather than
		// keeping the local value.
		pet.descripcion = null;
		assertEquals(0, api.Consultar(pet));
		assertEquals("Cierre año <diario> & más", pet.GetDescripcion());
		assertEquals("SH1", pet.GetIdShell());
		// PrepPte moves estado to PR, and Lanzar and Ejecutar move it to EJ.
		assertEquals(0, api.PrepPte(pet));
		assertEquals("PR", pet.GetEstado());
		assertEquals(0, api.Lanzar(pet));
		assertEquals("EJ", pet.GetEstado());
		// estado is cleared so that the EJ checked next can only come from Ejecutar's answer.
		pet.estado = null;
		assertEquals(0, api.Ejecutar(pet));
		assertEquals("EJ", pet.GetEstado());
		assertEquals(0, api.Eliminar(pet));
		// After Eliminar the record is gone, so Consultar gives 78.
		assertEquals(78, api.Consultar(pet));
	}

	@Test
	void listadoAltaConsultarEliminar()
	{
		O75API api = new O75API(SESION);
		O75Listado lis = new O75Listado();
		lis.SetBuzon("B2");
		lis.SetNombreFichero("diario.lst");
		lis.SetPathFichero("/erpmain/app");
		lis.SetFormato("PCL5@@M1");
		lis.SetDisposicion("1");
		assertEquals(0, api.Alta(lis));
		long num = lis.GetNumeroPeticion();
		assertTrue(num > 0);
		assertEquals("B2", lis.GetBuzon());

		// A fresh O75Listado with only num_trab set gets all its other fields from Consultar,
		// which shows the server stored what Alta sent.
		O75Listado otro = new O75Listado();
		otro.SetNumeroPeticion(num);
		assertEquals(0, api.Consultar(otro));
		assertEquals("diario.lst", otro.GetNombreFichero());
		assertEquals("/erpmain/app", otro.GetPathFichero());
		assertEquals("PCL5@@M1", otro.GetFormato());
		assertEquals("1", otro.GetDisposicion());
		assertEquals(lis.GetFechaPeticion(), otro.GetFechaPeticion());
		assertEquals(0, api.Eliminar(otro));
		assertEquals(78, api.Consultar(otro));
	}

	@Test
	void ficheroAltaConsultarEliminar()
	{
		O75API api = new O75API(SESION);
		O75Fichero fic = new O75Fichero();
		fic.SetHost("H1");
		fic.SetNombreFichero("datos.txt");
		fic.SetUsuario("u1");
		fic.SetReintento(2);
		assertEquals(0, api.Alta(fic));
		assertEquals("H1", fic.GetHost());
		// O75Fichero is sent with a host instead of a buzon, and after Alta its buzon is still
		// null.
		assertNull(fic.GetBuzon());

		O75Fichero otro = new O75Fichero();
		otro.SetNumeroPeticion(fic.GetNumeroPeticion());
		assertEquals(0, api.Consultar(otro));
		assertEquals("datos.txt", otro.GetNombreFichero());
		assertEquals("u1", otro.GetUsuario());
		assertEquals(2, otro.GetReintento());
		assertEquals(0, api.Eliminar(otro));
		// A second Eliminar of the same num_trab finds nothing and gives 78.
		assertEquals(78, api.Eliminar(otro));
	}

	@Test
	void erroresDelServidorYSinServidor() throws Exception
	{
		O75API api = new O75API(SESION);
		O75Peticion pet = Peticion();
		pet.SetIdShell(null);
		// The server refuses a PETICIONES Alta without id_shell. The code 52 is both returned and
		// kept for GetCodigoError, and the motivo is the server's own text.
		assertEquals(52, api.Alta(pet));
		assertEquals(52, api.GetCodigoError());
		assertEquals("El identificador del programa a ejecutar es nulo", api.GetDec());
		assertEquals("ALTA sin id_shell", api.GetMotivo());

		O75Listado lis = new O75Listado();
		// A num_trab that was never issued gives 78; the server builds the motivo from Tipo and
		// num_trab.
		lis.SetNumeroPeticion(999999);
		assertEquals(78, api.Consultar(lis));
		assertEquals("No se encuentran datos", api.GetDec());
		assertEquals("No existe LISTADOS num_trab=999999", api.GetMotivo());

		// Opening and closing a ServerSocket on port 0 gives a port where nothing listens, so the
		// connection fails and O75API reports 51 with the API's indeterminate-error text.
		int puerto;
		try (ServerSocket libre = new ServerSocket(0))
		{
			puerto = libre.getLocalPort();
		}
		O75DCfg.URLAPISERVLET = "http://localhost:" + puerto + O75APIServlet.RUTA;
		assertEquals(51, api.Consultar(Peticion()));
		assertEquals("Error indeterminado (API)", api.GetDec());
	}

	@Test
	void conexionConCookie() throws Exception
	{
		// This posts a form by hand with the XML=1 and URL-encoded XMLAPI fields that the server
		// reads. An O75Fichero with num_trab 0 has no record, so the answer carries Tipo FICHEROS
		// and code 78.
		O75DPostHttpUrlConnection conn = new O75DPostHttpUrlConnection(url, "abc");
		assertTrue(conn.enviarString("XML=1&XMLAPI=" + URLEncoder.encode(new O75Fichero().GetXML(3), "UTF-8")));
		String recibido = conn.recibirTexto();
		conn.cerrarConexionHttp();
		assertTrue(recibido.contains("<Tipo>FICHEROS</Tipo>"), recibido);
		assertTrue(recibido.contains("<codigo>78</codigo>"), recibido);

		// A body of several lines keeps its line breaks
		server.createContext("/lineas", ex -> { byte[] b = "<a>uno\ndos</a>".getBytes(); ex.sendResponseHeaders(200, b.length); ex.getResponseBody().write(b); ex.close(); });
		// An extra context on the same server returns a fixed two-line body. The trailing "\n" in
		// the expected text shows that recibirTexto ends every line with a newline, the last line
		// too.
		conn = new O75DPostHttpUrlConnection(url.replace(O75APIServlet.RUTA, "/lineas"), "abc");
		assertTrue(conn.enviarString("XML=1"));
		assertEquals("<a>uno\ndos</a>\n", conn.recibirTexto());
		conn.cerrarConexionHttp();
	}
}
