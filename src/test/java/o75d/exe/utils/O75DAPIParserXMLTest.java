/*
 * Round-trips each object through its own XML and O75DAPIParserXML.RellenarObjeto, which fills the
 * object according to the header Tipo. It also checks ParsearXMLResultado on answers shaped like
 * the server's: the header codigo and motivo go into the O75DResultado, and the Valores go into
 * the object only when codigo is 0.
 */
package o75d.exe.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import o75d.exe.O75Fichero;
import o75d.exe.O75Listado;
import o75d.exe.O75Peticion;

class O75DAPIParserXMLTest
{
	@Test
	void peticionLeidaPorSuTipo()
	{
		O75Peticion pet = new O75Peticion();
		pet.SetBuzon("B1");
		pet.SetNumeroPeticion(7);
		// The date is kept and read back as plain text.
		pet.SetFechaPeticion("2026-12-17 10:00:00");
		pet.SetIdShell("SH1");
		pet.SetAplicacion("APP");
		pet.SetDescripcion("a<b & c");
		pet.SetParam1("p1");
		pet.SetTipo("B");
		pet.SetSubtipo("N");
		pet.SetTipoPeticion("T");
		pet.SetPrioridad(3);
		pet.SetReintentos(2);
		pet.SetPuerto(1600);
		pet.SetIntervalo(5);
		pet.estado = "PE";

		O75Peticion leida = new O75Peticion();
		// RellenarObjeto returns an O75DResultado, whose code 0 shows that every value was taken.
		assertEquals(0, new O75DAPIParserXML(pet.GetXML()).RellenarObjeto(leida).GetCodigoError());
		assertEquals("B1", leida.GetBuzon());
		assertNull(leida.GetHost());
		assertEquals(7, leida.GetNumeroPeticion());
		assertEquals("2026-12-17 10:00:00", leida.GetFechaPeticion());
		assertEquals("SH1", leida.GetIdShell());
		assertEquals("APP", leida.GetAplicacion());
		// The escaped description is read back unescaped.
		assertEquals("a<b & c", leida.GetDescripcion());
		assertEquals("p1", leida.GetParam1());
		// Tipo B with subtipo N reads back as O75GetTipo 2, so both values travel in the XML.
		assertEquals(2, leida.O75GetTipo());
		assertEquals("T", leida.GetTipoPet());
		assertEquals(3, leida.GetPrioridad());
		assertEquals(2, leida.GetReintentos());
		assertEquals(1600, leida.GetPuerto());
		assertEquals(5, leida.GetIntervalo());
		// estado was set on the field directly and is still read back.
		assertEquals("PE", leida.GetEstado());

		pet.SetHost("H1");
		leida = new O75Peticion();
		// With a host set, the XML carries Host and no Buzon, so the object read back has a null
		// buzon.
		new O75DAPIParserXML(pet.GetXML(3)).RellenarObjeto(leida);
		assertEquals("H1", leida.GetHost());
		assertNull(leida.GetBuzon());
	}

	@Test
	void listadoYFicheroLeidosPorSuTipo()
	{
		O75Listado lis = new O75Listado();
		lis.SetBuzon("B2");
		lis.SetNumeroPeticion(8);
		lis.SetNombreFichero("diario.lst");
		lis.SetPathFichero("/erpmain/app");
		lis.SetDescripcion("d");
		lis.SetUsuario("ana");
		lis.SetFormato("PCL5@@M1");
		lis.SetDisposicion("1");
		lis.SetReintento(3);
		O75Listado lisLeido = new O75Listado();
		// The format keeps its "@@" separators, and the path comes back exactly as it was set.
		assertEquals(0, new O75DAPIParserXML(lis.GetXML(1)).RellenarObjeto(lisLeido).GetCodigoError());
		assertEquals("B2", lisLeido.GetBuzon());
		assertEquals(8, lisLeido.GetNumeroPeticion());
		assertEquals("diario.lst", lisLeido.GetNombreFichero());
		assertEquals("/erpmain/app", lisLeido.GetPathFichero());
		assertEquals("d", lisLeido.GetDescripcion());
		assertEquals("ana", lisLeido.GetUsuario());
		assertEquals("PCL5@@M1", lisLeido.GetFormato());
		assertEquals("1", lisLeido.GetDisposicion());
		assertEquals(3, lisLeido.GetReintento());

		O75Fichero fic = new O75Fichero();
		fic.SetHost("H1");
		fic.SetNumeroPeticion(9);
		fic.SetNombreFichero("a.txt");
		fic.SetPathFichero("/tmp");
		fic.SetUsuario("u1");
		fic.SetReintento(1);
		O75Fichero ficLeido = new O75Fichero();
		// A fichero travels with a host and no buzon, and both reach the object read back that
		// way.
		assertEquals(0, new O75DAPIParserXML(fic.GetXML(1)).RellenarObjeto(ficLeido).GetCodigoError());
		assertEquals("H1", ficLeido.GetHost());
		assertNull(ficLeido.GetBuzon());
		assertEquals(9, ficLeido.GetNumeroPeticion());
		assertEquals("a.txt", ficLeido.GetNombreFichero());
		assertEquals("/tmp", ficLeido.GetPathFichero());
		assertEquals("u1", ficLeido.GetUsuario());
		assertEquals(1, ficLeido.GetReintento());
	}

	@Test
	void servidorBuzonYUsuarioLeidosPorSuTipo()
	{
		O75DServidor svr = new O75DServidor();
		svr.SetCodigo(4);
		svr.SetAlias("al & <1>");
		svr.SetTnsnames("tns");
		svr.SetDescripcion("desc & <1>");
		svr.SetEstado(1);
		svr.SetDBLink("dbl");
		svr.SetServidorK31("k31");
		O75DServidor svrLeido = new O75DServidor();
		// O75DServidor builds its XML for an operation given as text; the & and angle brackets in
		// its text fields survive escaping.
		assertEquals(0, new O75DAPIParserXML(svr.GetXML("ALTA")).RellenarObjeto(svrLeido).GetCodigoError());
		assertEquals(4, svrLeido.GetCodigo());
		assertEquals("al & <1>", svrLeido.GetAlias());
		assertEquals("tns", svrLeido.GetTnsnames());
		assertEquals("desc & <1>", svrLeido.GetDescripcion());
		assertEquals(1, svrLeido.GetEstado());
		assertEquals("dbl", svrLeido.GetDBLink());
		assertEquals("k31", svrLeido.GetServidorK31());

		// The third constructor argument is not checked after this round trip.
		O75DBuzon buz = new O75DBuzon("B<1>", "buzon & uno", "maq");
		buz.SetCodbuzon(5);
		buz.SetCodservidor(4);
		buz.SetOdbcdsn("dsn");
		O75DBuzon buzLeido = new O75DBuzon();
		assertEquals(0, new O75DAPIParserXML(buz.GetXML("ALTA")).RellenarObjeto(buzLeido).GetCodigoError());
		assertEquals(5, buzLeido.GetCodbuzon());
		assertEquals(4, buzLeido.GetCodservidor());
		assertEquals("B<1>", buzLeido.GetBuzon());
		assertEquals("buzon & uno", buzLeido.GetDescripcion());
		assertEquals("dsn", buzLeido.GetOdbcdsn());

		O75DUsuarioBuzon usu = new O75DUsuarioBuzon();
		usu.SetCodbuzon(5);
		usu.SetUsuario("u&<1>");
		// SetDefecto with no argument marks the user as the default, and GetDefecto is true after
		// reading.
		usu.SetDefecto();
		O75DUsuarioBuzon usuLeido = new O75DUsuarioBuzon();
		assertEquals(0, new O75DAPIParserXML(usu.GetXML("ALTA")).RellenarObjeto(usuLeido).GetCodigoError());
		assertEquals(5, usuLeido.GetCodbuzon());
		assertEquals("u&<1>", usuLeido.GetUsuario());
		assertTrue(usuLeido.GetDefecto());
	}

	@Test
	void tipoDesconocidoYRespuestaDelServidor()
	{
		// An unknown Tipo gives 19 before any object is touched, so null is accepted here.
		assertEquals(19, new O75DAPIParserXML("<O75><Cabecera><Tipo>OTRO</Tipo></Cabecera></O75>").RellenarObjeto(null).GetCodigoError());

		String respuesta = "<O75><Cabecera><Tipo>PETICIONES</Tipo><Buzon>B9</Buzon><codigo>0</codigo><motivo>ok</motivo></Cabecera>"
			+ "<Valores><num_trab>12</num_trab><estado>PE</estado></Valores></O75>";
		O75Peticion pet = new O75Peticion();
		pet.SetBuzon("B1");
		// The answer's header Buzon B9 replaces the B1 already in the object, and num_trab and
		// estado are filled from Valores.
		O75DResultado r = new O75DAPIParserXML(respuesta).ParsearXMLResultado(1, pet);
		assertEquals(0, r.GetCodigoError());
		assertEquals("ok", r.GetMotivo());
		assertEquals("B9", pet.GetBuzon());
		assertEquals(12, pet.GetNumeroPeticion());
		assertEquals("PE", pet.GetEstado());

		// With a nonzero codigo the Valores are not applied, so num_trab stays 0.
		r = new O75DAPIParserXML(respuesta.replace("<codigo>0", "<codigo>60")).ParsearXMLResultado(1, pet = new O75Peticion());
		assertEquals(60, r.GetCodigoError());
		assertEquals(0, pet.GetNumeroPeticion());
		// A value that does not fill the object turns the header's 0 into the filling error
		assertEquals(13, new O75DAPIParserXML(respuesta.replace("<num_trab>12", "<num_trab>x")).ParsearXMLResultado(1, pet).GetCodigoError());
		// A header with no codigo gives 51.
		assertEquals(51, new O75DAPIParserXML("<O75><Cabecera/></O75>").ParsearXMLResultado(1, pet).GetCodigoError());
	}
}
