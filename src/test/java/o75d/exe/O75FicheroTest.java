/*
 * Checks the XML that O75Fichero builds for an operation code, and how Path and Path_ant join and
 * trim the path and the name.
 */
package o75d.exe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class O75FicheroTest
{
	@Test
	void xmlDeOperacion()
	{
		O75Fichero fic = new O75Fichero();
		fic.SetHost("H1");
		fic.SetNombreFichero("datos.txt");
		fic.SetDescripcion("\"a\"\tb");
		// Operation 2 is written as ELIMINAR. Buzon stays an empty element because none was set,
		// and the quote and the tab become &quot; and &#9;.
		String xml = fic.GetXML(2);
		assertTrue(xml.contains("<Cabecera><Tipo>FICHEROS</Tipo><Buzon></Buzon><Host>H1</Host><Operacion>ELIMINAR</Operacion></Cabecera>"
			+ "<Valores><host>H1</host><num_trab>0</num_trab><nombre_fich>datos.txt</nombre_fich><descripcion>&quot;a&quot;&#9;b</descripcion><tamano>0</tamano><reintento>0</reintento></Valores>"), xml);
		// With URL encoding, the already escaped text is encoded again, so & becomes %26 and ;
		// becomes %3B.
		assertTrue(fic.GetXMLURLEncoded(2, true).contains("<descripcion>%26quot%3Ba%26quot%3B%26%239%3Bb</descripcion>"));
	}

	@Test
	void caminos()
	{
		O75Fichero fic = new O75Fichero();
		fic.SetNombreFichero(" a.txt");
		// With no path set, Path returns the name unchanged, leading space included.
		assertEquals(" a.txt", fic.Path());
		fic.SetPathFichero(" /tmp");
		fic.SetNombreFichero("/a.txt");
		assertEquals("/tmp/a.txt", fic.Path());
		assertEquals(" /tmp", fic.GetPathFichero());
		// Unlike Path, Path_ant writes its results back into the object: the trimmed path with a
		// trailing slash, and the name without its leading slash.
		assertEquals("/tmp/a.txt", fic.Path_ant());
		assertEquals("/tmp/", fic.GetPathFichero());
		assertEquals("a.txt", fic.GetNombreFichero());
	}
}
