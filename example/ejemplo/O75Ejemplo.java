package ejemplo;

import o75d.exe.O75API;
import o75d.exe.O75Peticion;

/**
 * Example of a calling application: Alta, Consultar, Lanzar, Eliminar and Consultar of one
 * O75Peticion. Usage: O75Ejemplo buzon id_shell aplicacion descripcion
 */
public class O75Ejemplo
{
	/** Session XML text, as the calling application has it from its sign-in. */
	private static final String XML_SESION = "<n38><sesion><usuario>ejemplo</usuario></sesion></n38>";

	public static void main(String[] args)
	{
		O75API api = new O75API(XML_SESION);
		O75Peticion peticion = new O75Peticion();
		peticion.SetBuzon(args[0]);
		peticion.SetIdShell(args[1]);
		peticion.SetAplicacion(args[2]);
		peticion.SetDescripcion(args[3]);

		Mostrar("Alta", api.Alta(peticion), api, peticion);
		Mostrar("Consultar", api.Consultar(peticion), api, peticion);
		Mostrar("Lanzar", api.Lanzar(peticion), api, peticion);
		Mostrar("Eliminar", api.Eliminar(peticion), api, peticion);
		Mostrar("Consultar", api.Consultar(peticion), api, peticion);
	}

	private static void Mostrar(String operacion, int codigo, O75API api, O75Peticion peticion)
	{
		System.out.println(operacion + ": codigo=" + codigo + " dec=" + api.GetDec() + " motivo=" + api.GetMotivo()
			+ " num_trab=" + peticion.GetNumeroPeticion() + " fecha_pet=" + peticion.GetFechaPeticion()
			+ " estado=" + peticion.GetEstado());
	}
}
