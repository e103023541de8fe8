package o75d.exe.utils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/*
 * Objeto O75DCfg clase para la configuracion basica de los objetos O75d
 */
public class O75DCfg 
{
  public String   sO75DCfg = null;
  public String   sO75DCfgDef = "/config/o75d/o75d.properties";
  // Atributos estaticos que para evitar leer el fichero en cada llamada los leemos
  // y almacenamos los valores en variables esaticas
  private static boolean   bCargadas = false;
  /**
   * These start equal to DEF_URLAPISERVLET and DEF_CHAR_SET, and callers see them until
   * CargarVariables runs.
   */
  public static String     URLAPISERVLET = "http://batch-server.example/gestor-batch/O75APIServlet";
  public static String     CHAR_SET = "ISO-8859-1";

  /*
   * Constructor
   */
	public O75DCfg()
	{
    // Sacar la ruta del fichero de configuracion de la propiedad del sistema
    sO75DCfg = System.getProperty(O75DConstantes.VAR_O75DCFG);

    // A missing or empty O75DCFG system property both fall back to sO75DCfgDef.
    if ( null == sO75DCfg )
    	sO75DCfg = sO75DCfgDef;
    else
    if ( 0 == sO75DCfg.length() )
    	sO75DCfg = sO75DCfgDef;
	}

	/*
	 * Leida variable de conenfi de fichero de variables
	 */
	public String O75VarConfiguracion( String sVar, String sDefecto )
	{
		String sValor = O75VarConfiguracion ( sVar );
		// An empty value counts as missing, so a key set to nothing still gets sDefecto.
		if ( null == sValor || sValor.length() <= 0 )
		{
			sValor = sDefecto;
			System.out.println("Asigna a parametro " + sVar + " de " + sO75DCfg + " valor por defecto: " + sDefecto );
		}
		
		return sValor;
	}

	/*
	 * Leida variable de conenfi de fichero de variables
	 */
	public String O75VarConfiguracion( String sVar )
	{
		String 		sValor = "";
		String    sCad = null;
		String    sLine;
		boolean 	bEncontrado = false;
		// sVar must not be null. The file is read again on every call.
		int       iLong = sVar.length();
		
    try 
    {    	
      BufferedReader in = new BufferedReader ( new FileReader ( sO75DCfg ) );
      while ( ( sCad = in.readLine() ) != null && !bEncontrado ) 
      {
      	sLine = sCad.trim();

      	// A line counts as a match when its trimmed text is longer than the key, starts with it,
      	// ignoring case, and has "=" or a blank right after it. The first matching line wins.
      	if ( sLine.length() > iLong )
      	{
      		// Comprobar si la linea comienza por la variable a buscar
	      	sValor = sLine.substring( 0, iLong );
	      	if ( !sVar.equalsIgnoreCase ( sValor ) )
	      		continue;
	      	// Una variable mas larga que empieza igual no es la buscada
	      	if ( '=' != sLine.charAt( iLong ) && !Character.isWhitespace( sLine.charAt( iLong ) ) )
	      		continue;

	      	// Comprobar si la variable va seguida del caracter igual
    			sValor = sLine.substring( iLong + 1, sLine.length() ).trim(); 
    			if ( sValor.startsWith ( "=" ) )
    			{
    				// Dejar la variable libre de signo = y espacios
    				sValor = sValor.substring( 1, sValor.length() ).trim(); 
    			}

		  		bEncontrado = true;
      	}
      }
    
      in.close();
    } 
    catch (IOException e) 
    {
     	System.out.println("Error leyendo fichero de configuracion. " + e.getMessage() );
     	sCad = null;
     	// A read error yields "", which the two-argument overload then replaces with its default.
     	sValor = "";
    }

    sCad = null;
    if ( !bEncontrado )
    	sValor = "";

    if ( sValor != null && sValor.length() > 0 )
    	System.out.println("Leido parametro " + sVar + " de " + sO75DCfg + ": " + sValor );
    
		return sValor;
	}

	/*
	 * Carga las variables externas en variables locales
	 */
	public static void CargarVariables()
	{
		// Loads only once per class, so later edits to the file are not picked up by later calls.
		if ( bCargadas )
			return;
		
		O75DCfg  oconfi = new O75DCfg();
    CHAR_SET = oconfi.O75VarConfiguracion( O75DConstantes.CFGKEY_CHAR_SET, O75DConstantes.DEF_CHAR_SET );
    URLAPISERVLET = oconfi.O75VarConfiguracion( O75DConstantes.CFGKEY_URLAPISERVLET, O75DConstantes.DEF_URLAPISERVLET );

    bCargadas = true;
	}

	public static String CabeceraXML()
	{
		// Loads the configuration lazily on first use, so the header carries the configured
		// charset.
		if ( !bCargadas )
			CargarVariables();

		return "<?xml version=\"1.0\" encoding=\"" + CHAR_SET + "\"?>";
	}

}
