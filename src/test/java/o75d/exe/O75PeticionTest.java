/*
 * Checks the O75Peticion XML header for each operation code, with either a buzon or a host, and
 * how tipo and subtipo map to a number.
 */
package o75d.exe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class O75PeticionTest
{
	@Test
	void xmlDeOperacion()
	{
		O75Peticion pet = new O75Peticion();
		pet.SetBuzon("B1");
		pet.SetAplicacion("APP");
		pet.SetDescripcion("a<b & c");
		// Operation 4 is written as LANZAR and operation 1 as ALTA; a code with no name, such as
		// 0, is written as the number itself.
		String xml = pet.GetXML(4);
		assertTrue(xml.contains("<O75><Cabecera><Tipo>PETICIONES</Tipo><Buzon>B1</Buzon><Operacion>LANZAR</Operacion></Cabecera><Valores>"), xml);
		assertTrue(xml.contains("<descripcion>a&lt;b &amp; c</descripcion><aplicacion>APP</aplicacion>"), xml);
		assertTrue(xml.contains("<num_trab>0</num_trab>"), xml);
		// URL encoding also turns spaces into "+".
		assertTrue(pet.GetXMLURLEncoded(1, true).contains("<descripcion>a%26lt%3Bb+%26amp%3B+c</descripcion><aplicacion>APP</aplicacion>"));

		pet.SetHost("H1");
		xml = pet.GetXML(0);
		// Once a host is set, the header carries Host instead of Buzon. A new O75Peticion with
		// neither set still writes an empty Buzon.
		assertTrue(xml.contains("<Host>H1</Host><Operacion>0</Operacion>"), xml);
		assertFalse(xml.contains("<Buzon>"), xml);
		assertTrue(new O75Peticion().GetXML(1).contains("<Buzon></Buzon><Operacion>ALTA</Operacion>"));
	}

	@Test
	void tipoNumerico()
	{
		O75Peticion pet = new O75Peticion();
		// The setters upper-case their value. Tipo B with subtipo R gives 1, B with N gives 2, D
		// with R gives 3 and D with N gives 4; any other tipo, or none, gives 0.
		assertEquals(0, pet.O75GetTipo());
		pet.SetTipo("b");
		pet.SetSubtipo("n");
		assertEquals(2, pet.O75GetTipo());
		assertEquals("B", pet.GetTipo());
		assertEquals("N", pet.GetSubtipo());
		pet.SetSubtipo("R");
		assertEquals(1, pet.O75GetTipo());
		pet.SetTipo("D");
		assertEquals(3, pet.O75GetTipo());
		pet.SetSubtipo("N");
		assertEquals(4, pet.O75GetTipo());
		pet.SetTipo("X");
		assertEquals(0, pet.O75GetTipo());
	}
}
