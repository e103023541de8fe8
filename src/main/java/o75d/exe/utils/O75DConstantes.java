/*
 * Holds the shared constants for the o75d objects, none of which have behaviour of their own. The
 * groups cover language codes, configuration keys and their defaults, request types, states and
 * priorities, XSL file paths, and the API operation names. The name arrays are indexed by the
 * matching ID constants, with position 0 reserved for "NULO". O75DCfg reads the configuration keys
 * and falls back on the DEF_ values, and O75DCanonXML sizes its first buffer from MAX_BUFF.
 */
package o75d.exe.utils;

/*
 * El objeto O75DConstantes contendra todas las constantes 
 * que se utilizan en los diferentes objetos de o75d
 * Esta clase solo tendra atributos estaticos (va a ser un almacen de variables) 
 */
public class O75DConstantes 
{
	// *********************************************************************************************
	// *** CONSTANTES RELATIVAS AL LENGUAJE *** 
	// *********************************************************************************************
  public static final int CASTELLANO = 0;
  /**
   * CASTELLANO and EUSKERA are 0 and 1, the same values as the two column indices of FIC_XSL.
   */
  public static final int EUSKERA = 1;

  // *********************************************************************************************
  // ** CONSTANTES DE FICHERO DE CONFIGURACION:
  public static final String   VAR_O75DCFG = "O75DCFG";
  /**
   * Names of keys looked up in the configuration file; a lookup matches a line that starts with
   * the key, ignoring case, and has '=' or a blank right after it.
   */
  public static final String   CFGKEY_URLAPISERVLET = "URLAPISERVLET";
  public static final String   CFGKEY_CHAR_SET = "CHAR_SET";

  /**
   * Same path as the default that O75DCfg uses when the O75DCFG system property is unset or empty.
   */
  public static final String   DEF_CFG = "/config/o75d/o75d.properties";
  /**
   * Fallbacks that O75DCfg.CargarVariables assigns when a key is missing or has an empty value.
   */
  public static final String   DEF_URLAPISERVLET = "http://batch-server.example/gestor-batch/O75APIServlet";
  public static final String   DEF_CHAR_SET = "ISO-8859-1";


  // *********************************************************************************************
  // *** CONSTANTES RELATIVAS A LAS PETICIONES ***
  // **	Tipo de Peticion
  public static final String TIPO_BATCH = "B";
  /**
   * Type and subtype letters combine into the four numeric request kinds below, for example type B
   * with subtype N corresponds to BATCH_NORELANZABLE, value 2.
   */
  public static final String TIPO_DIRECTO = "D";

  // **	Subtipo de Peticion
  public static final String SUBTIPO_RELANZABLE    = "R";
  public static final String SUBTIPO_NORELANZABLE  = "N";

  // **	Formas de distribución de la peticion
  public static final String TIPOPET_USUARIO = "U";
  public static final String TIPOPET_ROLTIPO = "T";

  // **	Tipos de ejecucion de la peticion
  public static final String TIPOEJ_INMEDIATO = "*";
    
  // **	Prioridad de la Petición
  public static final int PRIORIDAD_NORMAL = 1;
  /**
   * A lower number means a higher priority: ALTA is 0 and NORMAL is 1.
   */
  public static final int PRIORIDAD_ALTA   = 0;
  
  // **	Comandos
  public static final String RUNTIME_SH = "sh";

  //* Identificadores de tipos de peticiones
  //* 0.- Error
  //* 1.- Batch Relanzable
  //* 2.- Batch No relanzable
  //* 3.- Directo Relanzable
  //* 4.- Directo No relanzable
  
  public static final int TIPO_PETICION_ERROR = 0;
  /**
   * Codes 1 to 4 cover every combination of batch or direct with relaunchable or not; 0 is kept
   * for an error.
   */
  public static final int BATCH_RELANZABLE = 1;
  public static final int BATCH_NORELANZABLE = 2;
  public static final int DIRECTO_RELANZABLE = 3;
  public static final int DIRECTO_NORELANZABLE = 4;
  
  // Disposicion de peticion
  public static final String DISPOSICION_ELIMINAR = "0";
  public static final String DISPOSICION_SALVAR   = "1";


	// *********************************************************************************************
	// *** CONSTANTES RELATIVAS A LOS LISTADOS ***
	public static int PUERTOIMPDIR     = 1550;
	
	// *********************************************************************************************
	// *** CONSTANTES RELATIVAS AL FORMATO ***
	// Formato en el que se devuelve el listado - 0 XSL
	// Formato en el que se devuelve el listado - 1 XML plano
	public static final int SOLO_XML = 1;

	// *********************************************************************************************
	// *** CONSTANTES RELATIVAS A LOS ESTADOS DE LAS PETICIONES ***
	public static final String ESTADO_FIN     		= "FIN";
	
	// *********************************************************************************************
	// *** CONSTANTES RELATIVAS A LAS TRANSFORMACIONES XSL ***
	public static final int    TR_XSL           = 0;
	
	/**
	 * Row indices into FIC_XSL: row 3 is "xsl/resultado.xsl" and row 5 is also
	 * "xsl/resultado.xsl", while "xsl/errortablas.xsl" sits at row 4.
	 */
	public static final int    IDXSL_ERROR = 3;
	public static final int    IDXSL_RESULTADO = 5;
	
  /**
   * Each row holds two paths for the same screen; where they differ, the second adds an "_e"
   * suffix before ".xsl". Rows are reached by position, so inserting or reordering a row shifts
   * every index that refers to it.
   */
  public static final String[][] FIC_XSL = 
  {
     { "xsl/tabla.xsl"		                   , "xsl/tabla.xsl" }      
  	,{ "xsl/tabla.xsl"		                   , "xsl/tabla.xsl" }      
  	,{ "xsl/tabla.xsl"		                   , "xsl/tabla.xsl" }      
  	,{ "xsl/resultado.xsl"                   , "xsl/resultado.xsl" }
  	,{ "xsl/errortablas.xsl"                 , "xsl/errortablas.xsl" }
  	,{ "xsl/resultado.xsl"                   , "xsl/resultado.xsl" }
		,{ "xsl/cabecera.xsl"                    , "xsl/cabecera.xsl" }
		,{ "../gestor-batch/xsl/verfichero.xsl"  , "../gestor-batch/xsl/verfichero.xsl" }
		,{ "xsl/filtropeticion_pen.xsl"          , "xsl/filtropeticion_pen_e.xsl" }
		,{ "xsl/filtropeticion_fin.xsl"          , "xsl/filtropeticion_fin_e.xsl" }
		,{ "xsl/filtrolistado.xsl"               , "xsl/filtrolistado_e.xsl" }
		,{ "xsl/filtrofichero.xsl"               , "xsl/filtrofichero_e.xsl" }
		,{ "xsl/filtroservidor.xsl"              , "xsl/filtroservidor_e.xsl" }
		,{ "xsl/filtrobuzon.xsl"                 , "xsl/filtrobuzon_e.xsl" }
		,{ "xsl/filtrousuario.xsl"               , "xsl/filtrousuario_e.xsl" }
		,{ "xsl/mtoservidor.xsl"                 , "xsl/mtoservidor_e.xsl" }
		,{ "xsl/mtobuzon.xsl"                    , "xsl/mtobuzon_e.xsl" }
		,{ "xsl/mtousuario.xsl"                  , "xsl/mtousuario_e.xsl" }
		,{ "xsl/gruposdistribucion.xsl"          , "xsl/gruposdistribucion.xsl" }
		,{ "xsl/usuariosdistribucion.xsl"        , "xsl/usuariosdistribucion.xsl" }
		,{ "xsl/preferencias.xsl"                , "xsl/preferencias.xsl" }
		,{ "xsl/detallepeticion.xsl"             , "xsl/detallepeticion.xsl" }
		,{ "xsl/detallelistado.xsl"              , "xsl/detallelistado.xsl" }		
		,{ "xsl/detallefichero.xsl"              , "xsl/detallefichero.xsl" }		
		,{ "xsl/altapeticion.xsl"                , "xsl/altapeticion_e.xsl" }
		,{ "xsl/filtroestadisticas.xsl"          , "xsl/filtroestadisticas_e.xsl" }
		,{ "xsl/filtroejecuciones.xsl"           , "xsl/filtroejecuciones_e.xsl" }
  };
  
  /**
   * These must come after FIC_XSL, because static initializers run in textual order; both take
   * column 0, so XSL_ERROR becomes FIC_XSL[3][0], which is "xsl/resultado.xsl".
   */
  public static final String XSL_ERROR      	= FIC_XSL[IDXSL_ERROR][0];
  public static final String XSL_RESULTADO    = FIC_XSL[IDXSL_RESULTADO][0];  

	// *********************************************************************************************
  // **  Estados en los que se puede enviar una peticion
  public static final String FINALIZADA = "FI";
  /**
   * Two-letter state codes for a request; IMPRESO uses "PS" rather than the first letters of its
   * name.
   */
  public static final String EJECUCION 	= "EJ";
  public static final String PREPARADA  = "PR";
  public static final String PENDIENTE  = "PE";
  public static final String CANCELADA  = "CA";
  public static final String ERRORSISTEMA = "ES";
  public static final String ERRORAPLICACION = "ER";
  public static final String IMPRIMIENDO = "IM";
	public static final String IMPRESO    = "PS";
  
	// *********************************************************************************************
	// *** CONSTANTES RELATIVAS AL JAVA ***
	public static final int MAX_BUFF	= 2048;
	/**
	 * Equals the index of "NULO" in both name arrays, so an ID of 0 resolves to that entry.
	 */
	public static final int ID_NULO   = 0;
	/**
	 * Positions 1 to 8 line up with the ID_API_TIPOOP_ values, for example
	 * API_TIPOS_OPERACION[ID_API_TIPOOP_ESTADISTICAS] is API_TIPOS_OPERACION[7], which is
	 * "ESTADISTICAS".
	 */
	public static final String   API_TIPOS_OPERACION[] =
	{ 
		   "NULO"
		,  "PETICIONES"  		// 01 
		,  "LISTADOS"     	// 02 
		,  "FICHEROS"       // 03 
		,  "SERVIDORES"     // 04 
		,  "BUZONES"        // 05 
		,  "USUARIOS"       // 06 
		, "ESTADISTICAS"   	// 07 
		,  "EJECUCIONES"    // 08 
	};

	public static final int ID_API_TIPOOP_PETICIONES    = 1;
	public static final int ID_API_TIPOOP_LISTADOS      = 2;
	public static final int ID_API_TIPOOP_FICHEROS      = 3;
	public static final int ID_API_TIPOOP_SERVIDORES    = 4;
	public static final int ID_API_TIPOOP_BUZONES       = 5;
	public static final int ID_API_TIPOOP_USUARIOS      = 6;
	public static final int ID_API_TIPOOP_ESTADISTICAS  = 7;
	public static final int ID_API_TIPOOP_EJECUCIONES		= 8;

	/**
	 * The 22 entries line up with ID_API_OP_ALTA through ID_API_OP_PDF, for example
	 * API_OPERACIONES[21] is "PDF"; adding an operation needs both a new entry here and a new ID
	 * with the next number.
	 */
	public static final String   API_OPERACIONES[] =
	{ 
		   "NULO"
		,  "ALTA"  		// 01 
		,  "ELIMINAR"     // 02 
		,  "CONSULTA"     // 03 
		,  "LANZAR"       // 04 
		,  "PREPPTE"      // 05 
		,  "EJECUTAR"     // 06 
		, "CAMBIOPR"   	  // 07 
		,  "VER"          // 08 
		,  "IMPRIMIR"    	// 09 
		,  "TRAER"        // 10 
		,  "SETFILTRO"    // 11 
		,  "GETFILTRO"    // 12 
		,	 "GETACTUALIZAR"	// 13 
		,	 "GETALTA"			  // 14 
		,  "ACTUALIZAR"   // 15 
		,  "DISTRIBUIR"   // 16 
		,  "CAMBIOESTADO" // 17 
		,  "DISPOSICION"  // 18 
		,  "CANCELAR"     // 19 
		,  "CONTROLM"     // 20 
		,  "PDF"          // 21 
	};

	public static final int ID_API_OP_ALTA              = 1;
	public static final int ID_API_OP_ELIMINAR          = 2;
	public static final int ID_API_OP_CONSULTA          = 3;
	public static final int ID_API_OP_LANZAR            = 4;
	public static final int ID_API_OP_PREPPTE           = 5;
	public static final int ID_API_OP_EJECUTAR          = 6;
	public static final int ID_API_OP_CAMBIOPR          = 7;
	public static final int ID_API_OP_VER               = 8;
	public static final int ID_API_OP_IMPRIMIR          = 9;

	/**
	 * From here on the IDs run 10 to 21, still one per array position.
	 */
	public static final int ID_API_OP_TRAER    					= 10;
	public static final int ID_API_OP_SETFILTRO 				= 11;
	public static final int ID_API_OP_GETFILTRO 				= 12;
	public static final int ID_API_OP_GETACTUALIZAR			= 13;
	public static final int ID_API_OP_GETALTA						= 14;
	public static final int ID_API_OP_ACTUALIZAR 				= 15;
	public static final int ID_API_OP_DISTRIBUIR 				= 16;
	public static final int ID_API_OP_CAMBIOESTADO 			= 17;
	public static final int ID_API_OP_DISPOSICION 			= 18;
	public static final int ID_API_OP_CANCELAR 					= 19;
	public static final int ID_API_OP_CONTROLM 					= 20;
	public static final int ID_API_OP_PDF 							= 21;

	public static final String SEP_FMT = "@@";
}
