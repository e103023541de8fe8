/*
 * Checks the error tables. O75DResultado takes its dec and dee texts from its code and turns a
 * null motivo into an empty string. O75DErrores.getError maps any code outside its table, negative
 * ones too, to code 1, while getErrorAPI keeps the unknown code it was given.
 */
package o75d.exe.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class O75DErroresTest
{
	@Test
	void codigosEnRangoFueraDeRangoYNegativos()
	{
		O75DResultado r = new O75DResultado(78, null);
		assertEquals("No se encuentran datos", r.GetDec());
		// For this code, dee is dec followed by "(E)".
		assertEquals("No se encuentran datos(E)", r.GetDee());
		assertEquals("", r.GetMotivo());
		assertEquals("Error al cancelar la petición.", new O75DResultado(88, "m").GetDec());
		assertEquals("Error en planificación CONTROL-M.", new O75DResultado(43, "m").GetDec());

		O75DDatosError e = O75DErrores.getError(89);
		// Code 89 is outside the table and comes back as code 1.
		assertEquals(1, e.cod);
		assertEquals("Error indeterminado", e.dec);
		assertEquals("Error indeterminado", O75DErrores.getError(-5).dec);

		// A negative code given to O75DResultado takes its text from the API table.
		assertEquals("El parámetro aplicación es nulo", new O75DResultado(-3, "m").GetDec());
		e = O75DErrores.getErrorAPI(-25);
		// getErrorAPI keeps -25 as the code, and treats a positive code such as 3 as unknown too.
		assertEquals(-25, e.cod);
		assertEquals("Error indeterminado (API)", e.dec);
		assertEquals("Error indeterminado (API)", O75DErrores.getErrorAPI(3).dec);
	}
}
