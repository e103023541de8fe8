/*
 * Checks O75Listado's XML with distribution users, the joining of path and name, the application
 * code taken from the path, and how a format string splits into macros.
 */
package o75d.exe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class O75ListadoTest
{
	@Test
	void xmlDeOperacionConUsuariosDeDistribucion()
	{
		O75Listado lis = new O75Listado();
		lis.SetBuzon("B1");
		lis.SetDescripcion("x&y");
		lis.SetUsuario("ana");
		// Distribution users come out trimmed, and the null and blank entries are dropped. The
		// output has no entry for "ANA", which repeats the user "ana" in a different case.
		lis.SetUsuariosDist(new String[] { "ANA", " luis ", null, " ", "pep" });
		// Operation 3 is written as CONSULTA.
		String xml = lis.GetXML(3);
		assertTrue(xml.contains("<Cabecera><Tipo>LISTADOS</Tipo><Buzon>B1</Buzon><Host></Host><Operacion>CONSULTA</Operacion></Cabecera>"), xml);
		assertTrue(xml.contains("<descripcion>x&amp;y</descripcion><usuario>ana</usuario><usuario>luis</usuario><usuario>pep</usuario><num_trab>0</num_trab>"), xml);
		assertTrue(lis.GetXMLURLEncoded(2, true).contains("<descripcion>x%26amp%3By</descripcion>"));
	}

	@Test
	void caminosYCodigoDeAplicacion()
	{
		O75Listado lis = new O75Listado();
		// With neither a path nor a name set, Path returns null.
		assertNull(lis.Path());
		lis.SetPathFichero(" /erpmain/app/x ");
		lis.SetNombreFichero(" /diario.lst");
		// Path trims both parts and joins them with a single slash, so " /erpmain/app/x " and "
		// /diario.lst" give "/erpmain/app/x/diario.lst".
		assertEquals("/erpmain/app/x/diario.lst", lis.Path());
		assertEquals(" /erpmain/app/x ", lis.GetPathFichero());
		assertEquals("/erpmain/app/x/diario.lst", lis.Path_ant());
		assertEquals("/erpmain/app/x/", lis.GetPathFichero());
		assertEquals("diario.lst", lis.GetNombreFichero());
		// GetCodApp gives the path segment after /erpmain, here "app", with or without deeper
		// segments. A path that is only /erpmain gives null.
		assertEquals("app", lis.GetCodApp());
		lis.SetPathFichero("/erpmain/app");
		assertEquals("app", lis.GetCodApp());
		lis.SetPathFichero("/erpmain");
		assertNull(lis.GetCodApp());
	}

	@Test
	void macrosConPCL5()
	{
		O75Listado lis = new O75Listado();
		lis.SetFormato(" PCL5@@M1@@M2 ");
		// The format is trimmed and split on "@@". PCL5 counts only as the first part, and then it
		// is left out of the macros. In any other place it is kept as a macro, and TienePCL5 is
		// false.
		assertEquals(Arrays.asList("M1", "M2"), lis.GetMacros());
		assertTrue(lis.TienePCL5());
		assertTrue(lis.TieneMacros());

		O75Listado otro = new O75Listado();
		otro.SetFormato("M1@@PCL5");
		assertEquals(Arrays.asList("M1", "PCL5"), otro.GetMacros());
		assertFalse(otro.TienePCL5());
	}
}
