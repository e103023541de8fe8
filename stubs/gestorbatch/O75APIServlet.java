/*
 * Serves the batch API over HTTP on loopback, keeping records in memory only, so they are lost
 * when the process ends. handle reads the body, takes the URL-decoded XMLAPI form field and passes
 * it to Responder. Responder is synchronized, so the shared record map and the num_trab counter
 * change one request at a time. ALTA stores the sent values under their Tipo with a new num_trab
 * and fecha_pet, and later operations find that record by num_trab. Respuesta echoes the request
 * header with codigo and motivo.
 */
package gestorbatch;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import o75d.exe.utils.O75DAPIParserXML;
import o75d.exe.utils.O75DCanonXML;
import o75d.exe.utils.O75DCfg;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * STAND-IN for the batch manager's O75APIServlet, which runs jobs on other machines and is not
 * rebuilt here. A small HTTP server on loopback that reads the XMLAPI form field, keeps the records
 * in memory by Tipo and num_trab, and answers in the API's XML. It runs nothing.
 * Usage: O75APIServlet [port]
 */
public class O75APIServlet implements HttpHandler
{
	public static final String RUTA = "/gestor-batch/O75APIServlet";

	/** Tipo -> num_trab -> values, each value a {name, text} pair, in the order they came. */
	private final Map<String, Map<String, List<String[]>>> registros = new HashMap<String, Map<String, List<String[]>>>();
	private long ultimoNumTrab = 0;

	public static void main(String[] args) throws Exception
	{
		HttpServer server = Arrancar(args.length > 0 ? Integer.parseInt(args[0]) : 8075);
		System.out.println("O75APIServlet (stand-in) en http://localhost:" + server.getAddress().getPort() + RUTA);
	}

	/** Starts the stand-in on loopback; port 0 takes a free one. */
	public static HttpServer Arrancar(int puerto) throws Exception
	{
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), puerto), 0);
		server.createContext(RUTA, new O75APIServlet());
		server.start();
		return server;
	}

	public void handle(HttpExchange exchange)
	{
		try
		{
			InputStream in = exchange.getRequestBody();
			ByteArrayOutputStream cuerpo = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0; )
				cuerpo.write(buf, 0, n);
			String sXMLAPI = "";
			for (String campo : cuerpo.toString("UTF-8").split("&"))
			{
				if (campo.startsWith("XMLAPI="))
					sXMLAPI = URLDecoder.decode(campo.substring(7), "UTF-8");
			}
			byte[] respuesta = Responder(sXMLAPI).getBytes(O75DCfg.CHAR_SET);
			exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=" + O75DCfg.CHAR_SET);
			exchange.sendResponseHeaders(200, respuesta.length);
			OutputStream out = exchange.getResponseBody();
			out.write(respuesta);
			out.close();
		}
		catch (Exception exc)
		{
			exc.printStackTrace();
			exchange.close();
		}
	}

	private synchronized String Responder(String sXMLAPI) throws Exception
	{
		O75DAPIParserXML parser = new O75DAPIParserXML(sXMLAPI);
		String sTipo = parser.ValorCabeceraXMLAPI("Tipo");
		String sOperacion = parser.ValorCabeceraXMLAPI("Operacion");
		O75DCanonXML xml = new O75DCanonXML();
		String sCabecera = Elemento("Tipo", xml.Convertir(sTipo))
			+ Elemento("Buzon", xml.Convertir(parser.ValorCabeceraXMLAPI("Buzon")))
			+ Elemento("Host", xml.Convertir(parser.ValorCabeceraXMLAPI("Host")))
			+ Elemento("Operacion", xml.Convertir(sOperacion));
		Document doc = parser.DocumentoDeString(sXMLAPI);
		if (null == doc)
			return Respuesta(sCabecera, 13, "XMLAPI incorrecto", null);

		// Values sent, read from /O75/Valores
		List<String[]> valores = new ArrayList<String[]>();
		Node nodo = doc.getElementsByTagName("Valores").item(0);
		for (nodo = (null == nodo) ? null : nodo.getFirstChild(); null != nodo; nodo = nodo.getNextSibling())
		{
			if (Node.ELEMENT_NODE == nodo.getNodeType())
				valores.add(new String[] { nodo.getNodeName(), nodo.getTextContent() });
		}

		Map<String, List<String[]>> tabla = registros.get(sTipo);
		if (null == tabla)
		{
			tabla = new HashMap<String, List<String[]>>();
			registros.put(sTipo, tabla);
		}

		List<String[]> registro = null;
		if ("ALTA".equals(sOperacion))
		{
			if ("PETICIONES".equals(sTipo) && null == Valor(valores, "id_shell"))
				return Respuesta(sCabecera, 52, "ALTA sin id_shell", null);
			registro = valores;
			Poner(registro, "num_trab", "" + (++ultimoNumTrab));
			Poner(registro, "fecha_pet", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			if ("PETICIONES".equals(sTipo))
				Poner(registro, "estado", "PE");
			tabla.put(Valor(registro, "num_trab"), registro);
			return Respuesta(sCabecera, 0, "ALTA correcta", registro);
		}

		String sEstado = null;
		// LANZAR and EJECUTAR only set estado to EJ here; no job is started.
		if ("PREPPTE".equals(sOperacion))
			sEstado = "PR";
		else if ("LANZAR".equals(sOperacion) || "EJECUTAR".equals(sOperacion))
			sEstado = "EJ";
		else if (!"CONSULTA".equals(sOperacion) && !"ELIMINAR".equals(sOperacion))
			return Respuesta(sCabecera, 19, "Operacion desconocida: " + sOperacion, null);

		String sNumTrab = Valor(valores, "num_trab");
		registro = ("ELIMINAR".equals(sOperacion)) ? tabla.remove(sNumTrab) : tabla.get(sNumTrab);
		if (null == registro)
			return Respuesta(sCabecera, 78, "No existe " + sTipo + " num_trab=" + sNumTrab, null);
		if (null != sEstado)
			Poner(registro, "estado", sEstado);
		return Respuesta(sCabecera, 0, sOperacion + " correcta", registro);
	}

	private static String Respuesta(String sCabecera, int codigo, String motivo, List<String[]> registro)
	{
		O75DCanonXML xml = new O75DCanonXML();
		StringBuffer sb = new StringBuffer(O75DCfg.CabeceraXML()).append("<O75><Cabecera>").append(sCabecera);
		sb.append("<codigo>").append(codigo).append("</codigo><motivo>").append(xml.Convertir(motivo)).append("</motivo></Cabecera><Valores>");
		if (null != registro)
		{
			for (String[] valor : registro)
				sb.append(Elemento(valor[0], xml.Convertir(valor[1])));
		}
		return sb.append("</Valores></O75>").toString();
	}

	private static String Elemento(String nombre, String valor)
	{
		return (null == valor) ? "" : "<" + nombre + ">" + valor + "</" + nombre + ">";
	}

	private static String Valor(List<String[]> valores, String nombre)
	{
		for (String[] valor : valores)
		{
			if (valor[0].equals(nombre))
				return valor[1];
		}
		return null;
	}

	private static void Poner(List<String[]> valores, String nombre, String texto)
	{
		for (String[] valor : valores)
		{
			if (valor[0].equals(nombre))
			{
				valor[1] = texto;
				return;
			}
		}
		valores.add(new String[] { nombre, texto });
	}
}
