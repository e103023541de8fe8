/*
 * Checks O75DCanonXML escaping: markup characters and the quote become entities, control
 * characters become decimal references, non-ASCII letters pass through, and text longer than its
 * internal buffer converts completely.
 */
package o75d.exe.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class O75DCanonXMLTest
{
	@Test
	void escapes()
	{
		O75DCanonXML xml = new O75DCanonXML();
		// Tab, CR, LF and ESC become &#9;, &#13;, &#10; and &#27;.
		assertEquals("&lt;a&gt; &amp; &quot;b&quot;&#9;&#13;&#10;&#27;", xml.Convertir("<a> & \"b\"\t\r\n\u001b"));
		assertEquals("Nómina año &amp; más &lt;x&gt;", xml.Convertir("Nómina año & más <x>"));
		assertEquals("", xml.Convertir(""));
		// A null text gives null, and does not fail, when URL-encoded.
		assertNull(xml.ConvertirURLEncoded(null, true));
	}

	@Test
	void textoMayorQueElBuffer()
	{
		StringBuffer texto = new StringBuffer();
		StringBuffer esperado = new StringBuffer();
		// 3000 characters grow to 6000 after escaping. The same object then converts a short text,
		// which shows nothing of the long one is left over.
		for (int i = 0; i < 1000; i++)
		{
			texto.append("ab<");
			esperado.append("ab&lt;");
		}
		O75DCanonXML xml = new O75DCanonXML();
		assertEquals(esperado.toString(), xml.Convertir(texto.toString()));
		assertEquals("x&amp;", xml.Convertir("x&"));
	}
}
