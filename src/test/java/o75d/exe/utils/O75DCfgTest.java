/*
 * Writes a temporary properties file, points the O75DCFG system property to it, and checks
 * O75VarConfiguracion. A key written in lower case with spaces around "=" is found by its
 * upper-case name, an empty value falls back to the default, and so does a missing key. The
 * previous property is restored in finally so other tests see it unchanged.
 */
package o75d.exe.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.FileWriter;

import org.junit.jupiter.api.Test;

class O75DCfgTest
{
	@Test
	void valoresDelFicheroYPorDefecto() throws Exception
	{
		File f = File.createTempFile("o75d", ".properties");
		f.deleteOnExit();
		FileWriter w = new FileWriter(f);
		w.write("# comentario\nurlapiservlet = http://localhost:1/x\nCHAR_SET=\n");
		w.close();
		String anterior = System.getProperty("O75DCFG");
		System.setProperty("O75DCFG", f.getPath());
		try
		{
			O75DCfg cfg = new O75DCfg();
			assertEquals("http://localhost:1/x", cfg.O75VarConfiguracion("URLAPISERVLET", "def"));
			assertEquals("ISO-8859-1", cfg.O75VarConfiguracion("CHAR_SET", "ISO-8859-1"));
			assertEquals("def", cfg.O75VarConfiguracion("OTRA", "def"));
		}
		finally
		{
			if (null == anterior)
				System.clearProperty("O75DCFG");
			else
				System.setProperty("O75DCFG", anterior);
		}
	}
}
