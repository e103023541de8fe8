package o75d.exe.utils;

/**
 * Clase con los c\u00f3digos de error y los mensajes asociados.<br>
 * Los c\u00f3digos de error del 1 al 49 se usan para los m\u00e9todos no
 * dependientes del API de O75D. Los c\u00f3digos de error a partir del 51 se usan
 * para los m\u00e9todos dependientes del API de O75D.
 */
public class O75DErrores {

  /************************************************************************************
   ************ C\u00d3DIGOS USADOS PARA TODA LA APLICACI\u00d3N (EXCEPTO API) ************
   ************************************************************************************/

  /** Operaci\u00f3n correcta */
  public static final int CORRECTO             = 0;
  /** Error indeterminado */
  public static final int ERR_INDET            = 1;
  /** El usuario de la sesi\u00f3n es nulo */
  public static final int ERR_USU_NULO         = 2;
  /** Error llamando al EJB para buscar peticiones */
  public static final int ERR_PET_DAT          = 3;
  /** El documento de error de nulo */
  public static final int ERR_DOCERR_NULO      = 4;

  /** ERROR comprobando xml de n38 */
  public static final int ERR_XML_N38          = 5;
  /** ERROR parseando documento de error de n38 */
  public static final int ERR_PARSXML_N38      = 6;
  /** ERROR de XLNETS */
  public static final int ERR_N38              = 7;
  /** Par\u00e1metro incorrecto */
  public static final int ERR_PARAM            = 8;
  /** No se encuentran buzones para el usuario */
  public static final int ERR_USU_NOBUZ        = 9;
  /** Error obteneniendo los Roles Tipo del puesto */
  public static final int ERR_N38_ROLESTIPO    = 10;
  /** El API de n38 es NULO */
  public static final int ERR_N38_APINULO      = 11;
  /** ERROR instanciando el api de N38 */
  public static final int ERR_N38_INSTANCIANDO = 12;

  /** ERROR parseando el XML par\u00e1metro para el API */
  public static final int ERR_API_PARSXML      = 13;
  /**
   * El string XML recibido como par\u00e1metro por el API es NULO
   */
  public static final int ERR_API_APIXMLNULO   = 14;
  /**
   * Operaci\u00f3n err\u00f3nea o inexistente en el XML recibido como par\u00e1metro por el API
   */
  public static final int ERR_API_XMLOPERACION = 15;
  /**
   * Host err\u00f3neo o inexistente en el XML recibido como par\u00e1metro por el API
   */
  public static final int ERR_API_XMLHOST      = 16;
  /**
   * Datos err\u00f3neos en Cabecera de XML recibido como par\u00e1metro por el API
   */
  public static final int ERR_API_XMLCABECERA  = 17;
  /** El usuario no tiene acceso al host. */
  public static final int ERR_API_HOSTUSUARIO  = 18;
  /** Operaci\u00f3n incorrecta en cabecera de par\u00e1metro XML */
  public static final int ERR_API_OPINCORRECTA = 19;
  /**
   * Code 20 takes its text from row 20 of errores, "Error obteniendo perfiles de XLNETS". Position
   * in that array is the only link between a constant and its message, so each value must stay
   * equal to its row index.
   */
  public static final int ERR_N38_PERFILES     = 20;

  /**
   * Row 21 of errores holds "Error Obteniendo conexión del pool" for this code.
   */
  public static final int ERR_SQL_OBTPOOL      = 21;
  /**
   * Row 22 holds the message for a failed EJB call when performing an alta.
   */
  public static final int ERR_EJB_ALTA         = 22;

  /**
   * Row 23 holds only "Error ORACLE"; the code itself carries no further detail.
   */
  public static final int ERR_ORACLE           = 23;

  /**
   * Row 24 holds the message for an operation type that is wrong or missing in the XML the API
   * receives.
   */
  public static final int ERR_API_XMLTIPO      = 24;
  /**
   * Row 25 holds the message for a wrong operation type in the header of the XML parameter.
   */
  public static final int ERR_API_TIPOOP       = 25;
  /**
   * Row 26 holds the message for a null O75Peticion, O75Listado or O75Fichero received by the API.
   */
  public static final int ERR_API_OBJ_NULO     = 26;
  /**
   * Row 27 says an object of type O75Peticion, O75Listado or O75Fichero was expected.
   */
  public static final int ERR_API_OBJ_DESC     = 27;

  /**
   * Row 28 reports a null connection from the database pool. Row 29, for ERR_POOL_CONEX, reports a
   * failure while getting one.
   */
  public static final int ERR_CONEXION_NULA    = 28;
  public static final int ERR_POOL_CONEX       = 29;

  /**
   * Row 30 holds the message for the select that counts records. Row 31 holds the one for the
   * select that fetches the records themselves.
   */
  public static final int ERR_COUNT_REGISTROS  = 30;
  public static final int ERR_SELECT_REGISTROS = 31;

  /**
   * Error llamando al EJB para realizar operaci\u00f3n del API.
   * */
  public static final int ERR_EJB_API          = 32;

  /**
   * El usuario no tiene permisos para realizar la acci\u00f3n.
   * */
  public static final int ERR_NO_PERMISO       = 33;

  /** El objeto listado es nulo. */
  public static final int ERR_LIS_NULO         = 34;

  /** El string con XML de Sesi\u00f3n es nulo. */
  public static final int ERR_XMLSESION_NULO   = 35;
  /** Transformando a string documento de sesi\u00f3n. */
  public static final int ERR_DOC_SESION       = 36;
  /** Error de conexi\u00f3n al socket. */
  public static final int ERR_CON_SOCKET       = 37;
  /** Error en el envio de la orden de lectura. */
  public static final int ERR_ENV_ORDENLEC     = 38;
  /** Error en la recepcion del bloque. */
  public static final int ERR_RECEP_BLOQUE     = 39;
  /** El fichero no existe en el servidor. */
  public static final int ERR_FIC_NOEXIS       = 40;
  /** El usuario no tiene acceso al fichero. */
  public static final int ERR_FIC_NOACC        = 41;
  /** Fichero vac\u00edo, err\u00f3neo o inexistente. */
  public static final int ERR_FIC_VACIO        = 42;
  /** Error en planificaci\u00f3n CONTROL-M. */
  public static final int ERR_CONTROLM         = 43;

  /********************************************************
   ************ C\u00d3DIGOS USADOS PARA EL API ************
   ********************************************************/

  /** Operaci\u00f3n correcta */
  public static final int O75API_CORRECTO        = 0;

  /** Error indeterminado */
  public static final int O75API_ERRINDET        = 51;

  /** El identificador del programa a ejecutar es nulo */
  public static final int O75API_IDSHELL_NULO    = 52;
  /** El par\u00e1metro aplicaci\u00f3n es nulo */
  public static final int O75API_APLICACION_NULO = 53;
  /** El par\u00e1metro tipo de proceso es nulo debe ser D \u00f3 B */
  public static final int O75API_TIPO_NULO       = 54;
  /** El par\u00e1metro subtipo de proceso es nulo debe ser R \u00f3 N */
  public static final int O75API_SUBTIPO_NULO    = 55;
  /** El par\u00e1metro tipo petici\u00f3n nulo debe ser U \u00f3 T */
  public static final int O75API_TIPOPET_NULO    = 56;
  /** Error al obtener conexi\u00f3n del pool de conexiones */
  public static final int O75API_ERRCONPOOLBD    = 57;
  /** Error al obtener el n\u00famero de tarea y fecha */
  public static final int O75API_ERRSECFECHA     = 58;
  /**
   * Error al obtener el n\u00famero de tarea y fecha. Valores nulos o incorrectos
   */
  public static final int O75API_ERRSECFECHA_NULO = 59;
  /** Error en insert de petici\u00f3n. */
  public static final int O75API_ERRALTA          = 60;
  /** El par\u00e1metro O75DUsuario es nulo. */
  public static final int O75API_USUARIO_NULO     = 61;
  /** El par\u00e1metro O75Peticion es nulo. */
  public static final int O75API_PET_NULO         = 62;
  /** No se puede determinar la operaci\u00f3n a realizar. */
  public static final int O75API_OP_NULO          = 63;
  /**
   * Falta par\u00e1metro XML \u00f3 identificador de fila para poder realizar la
   * operaci\u00f3n
   */
  public static final int O75API_OP_ERROR          = 64;
  /** Identificador de fila err\u00f3neo */
  public static final int O75API_IDFILA_ERROR      = 65;
  /** Error generando XML a partir de identificador de fila */
  public static final int O75API_ERRXML_IDFILA     = 66;
  /** El par\u00e1metro n\u00famero de petici\u00f3n es nulo. */
  public static final int O75API_NUM_TRAB_NULO     = 67;
  /** El par\u00e1metro fecha petici\u00f3n es nulo. */
  public static final int O75API_FECHA_PET_NULO    = 68;
  /** Error en delete de petici\u00f3n. */
  public static final int O75API_ERRELIMINAR       = 69;
  /** El par\u00e1metro O75Fichero es nulo. */
  public static final int O75API_FIC_NULO          = 70;
  /** El par\u00e1metro nombre de fichero es nulo. */
  public static final int O75API_NOMBRE_FICH_NULO  = 71;
  /** Error generando Objeto a partir de identificador de fila */
  public static final int O75API_OBJPETFIC_IDFILA     = 72;
  /** El usuario no tiene persmisos para realizar la operaci\u00f3n */
  public static final int O75API_NO_PERMISOS          = 73;
  /** Error en realizando la consulta. */
  public static final int O75API_ERRCONSULTAR         = 74;
  /** Error. O75API es nulo. */
  public static final int O75API_NULO                 = 75;
  /** Error. No se puede determinar el host asociado al buz\u00f3n. */
  public static final int O75API_HOST_NULO            = 76;
  /** El objeto O75Peticion, O75Listado \u00f3 O75Fichero es NULO */
  public static final int O75API_OBJ_NULO             = 77;
  /** No se encuentran datos */
  public static final int O75API_NO_DATOS             = 78;
  /** El usuario no tiene acceso al buz\u00f3n */
  public static final int O75API_NO_ACC_BUZON         = 79;
  /** No se puede extraer el nombre del buz\u00f3n. */
  public static final int O75API_ERROR_BUZON          = 80;
  /** El usuario no tiene acceso al host */
  public static final int O75API_NO_ACC_HOST          = 81;
  /** El par\u00e1metro O75Listado es nulo. */
  public static final int O75API_LIS_NULO             = 82;
  /** El par\u00e1metro O75DServidor es nulo. */
  public static final int O75API_SVR_NULO             = 83;
  /** Error realizando operaci\u00f3n sobre servidores. */
  public static final int O75API_OPERACION_SVR        = 84;
  /** Error realizando operaci\u00f3n sobre buzones. */
  public static final int O75API_OPERACION_BUZ        = 85;
  /** Error realizando operaci\u00f3n sobre usuarios. */
  public static final int O75API_OPERACION_USU        = 86;
  /** Error al lanzar la petici\u00f3n. */
  public static final int O75API_ERRELANZAR           = 87;
  /** Error al cancelar la petici\u00f3n. */
  public static final int O75API_ERRECANCELAR         = 88;

  /** Array con los c\u00f3digos y descripci\u00f3n de errores */
  public static final String errores[][] = {
      // insertar error para operaci\u00f3n correcta
      { "Correcto", "Ongi" },
      // insertar error indeterminado
      { "Error indeterminado", "Akatz ezezaguna" },
      // insertar error del usuario de la sesi\u00f3n es nulo
      { "El usuario de la sesi\u00f3n es nulo", "Saioen erabiltzailea hutsa dago" },
      // error llamando al EJB para buscar peticiones
      {
          "Error llamando al EJB para buscar peticiones",
          "Error llamando al EJB para buscar peticiones(E)" },
      // documento de error de nulo
      { "El documento de error de nulo", "Akatsen dokumentua hutsik dago" },
      // ERROR comprobando xml de n38
      { "ERROR comprobando xml de n38", "ERROR comprobando xml de n38" },

      // ERROR parseando documento de error de n38
      { "ERROR parseando documento de error de n38", "ERROR parseando documento de error de n38" },
      // ERROR de XLNETS
      { "ERROR de XLNETS", "XLNETS Akatza" },
      // Par\u00e1metro incorrecto
      { "Par\u00e1metro incorrecto", "Akastun parametroa" },
      // No se encuentran buzones para el usuario
      {
          "No se encuentran buzones para el usuario",
          "Erabiltzailearen postontzirik ez da aurkitzen" },
      // Error obteneniendo los Roles Tipo del puesto
      {
          "Error obteneniendo los Roles Tipo del puesto",
          "Error obteneniendo los Roles Tipo del puesto(E)" },
      // El API de n38 es NULO
      { "El API de n38 es NULO", "El API de n38 es NULO(E)" },
      // ERROR instanciando el api de N38
      { "ERROR instanciando el api de N38", "ERROR instanciando el api de N38(E)" },
      // ERROR parseando el XML par\u00e1metro para el API
      { "ERROR parseando el XML par\u00e1metro para el API",
          "ERROR parseando el XML par\u00e1metro para el API" },
      // El string XML recibido como par\u00e1metro por el API es NULO
      {
          "El string XML recibido como par\u00e1metro por el API es NULO",
          "El string XML recibido como par\u00e1metro por el API es NULO (E)" },
      // Operaci\u00f3n err\u00f3nea o inexistente en el XML recibido como par\u00e1metro por
      // el API
      {
          "Operaci\u00f3n err\u00f3nea o inexistente en el XML recibido como par\u00e1metro por el API",
          "Operaci\u00f3n err\u00f3nea o inexistente en el XML recibido como par\u00e1metro por el API(E)" },
      // Host err\u00f3neo o inexistente en el XML recibido como par\u00e1metro por el
      // API
      {
          "Host err\u00f3neo o inexistente en el XML recibido como par\u00e1metro por el API",
          "Host err\u00f3neo o inexistente en el XML recibido como par\u00e1metro por el API(E)" },
      // Datos err\u00f3neos en Cabecera de XML recibido como par\u00e1metro por el API
      { "Datos err\u00f3neos en Cabecera de XML recibido como par\u00e1metro por el API",
          "Datos err\u00f3neos en Cabecera de XML recibido como par\u00e1metro por el API" },
      // El usuario no tiene acceso al host.
      { "El usuario no tiene acceso al host.", "El usuario no tiene acceso al host." },
      // Operaci\u00f3n incorrecta en cabecera de par\u00e1metro XML
      { "Operaci\u00f3n incorrecta en cabecera de par\u00e1metro XML",
          "Operaci\u00f3n incorrecta en cabecera de par\u00e1metro XML (e)." },
      { "Error obteniendo perfiles de XLNETS", "Error obteniendo perfiles de XLNETS(e)." },
      { "Error Obteniendo conexi\u00f3n del pool", "Error Obteniendo conexi\u00f3n del pool(e)." },
      { "Error llamando al EJB para realizar alta.",
          "Error llamando al EJB para realizar alta(e)." },
      { "Error ORACLE", "Error ORACLE(e)." },
      { "Tipo operaci\u00f3n err\u00f3nea o inexistente en el XML recibido como par\u00e1metro por el API",
          "Tipo de operaci\u00f3n err\u00f3nea o inexistente en el XML recibido como par\u00e1metro por el API(E)" },
      { "Tipo de operaci\u00f3n incorrecta en cabecera de par\u00e1metro XML",
          "Tipo de operaci\u00f3n incorrecta en cabecera de par\u00e1metro XML (e)." },
      { "El objeto O75Peticion, O75Listado \u00f3 O75Fichero recibido como par\u00e1metro por el API es NULO",
          "El objeto O75Peticion, O75Listado \u00f3 O75Fichero recibido como par\u00e1metro por el API es NULO (E)" },
      { "Se esperaba un objeto del tipo: O75Peticion, O75Listado \u00f3 O75Fichero",
          "Se esperaba un objeto del tipo: O75Peticion, O75Listado \u00f3 O75Fichero(E)" },
      { "Conexi\u00f3n nula. No se puede obtener conexi\u00f3n a base de datos del pool de conexiones.",
          "Conexi\u00f3n nula. No se puede obtener conexi\u00f3n a base de datos del pool de conexiones(E)" },
      { "Error obteniendo conexi\u00f3n del pool.",
          "Error obteniendo conexi\u00f3n del pool(E)" },
      { "Error ejecutando select para contar n\u00ba de registros",
          "Error ejecutando select para contar n\u00ba de registros(E)" },
      { "Error ejecutando select para obtener registros",
          "Error ejecutando select para obtener registros(E)" },
      { "Error llamando al EJB para realizar operaci\u00f3n del API.",
          "Error llamando al EJB para realizar operaci\u00f3n del API (E)." },
      { "No se dispone de permiso para realizar la operaci\u00f3n.",
          "No se dispone de permiso para realizar la operaci\u00f3n(E)." },
      { "El objeto listado es nulo.", "El objeto listado es nulo(E)." },
      { "El string con XML de Sesi\u00f3n es nulo.", "El string con XML de Sesi\u00f3n es nulo." },
      { "Transformando a string documento de sesi\u00f3n.",
          "Transformando a string documento de sesi\u00f3n." },
      { "Error de conexi\u00f3n al socket.", "Error de conexi\u00f3n al socket(e)." },
      { "Error en el envio de la orden de lectura.",
          "Error en el envio de la orden de lectura(e)." },
      { "Error en la recepcion del bloque.", "Error en la recepcion del bloque(e)." },
      { "El fichero no existe en el servidor.", "El fichero no existe en el servidor(e)." },
      { "El usuario no tiene acceso al fichero.", "El usuario no tiene acceso al fichero(e)." },
      { "Fichero vac\u00edo, err\u00f3neo o inexistente.",
          "Fichero vac\u00edo, err\u00f3neo o inexistente.(e)." },
      { "Error en planificaci\u00f3n CONTROL-M.", "Error en planificaci\u00f3n CONTROL-M.(e)." },
      {"",""},
      {"",""},
      {"",""},
      {"",""},
      {"",""},
      {"",""},
      {"",""},
      // insertar error indeterminado del API
      { "Error indeterminado (API)", "Error indeterminado (API)" },
      // insertar error de el identificador del programa a ejecutar es nulo
      { "El identificador del programa a ejecutar es nulo",
          "El identificador del programa a ejecutar es nulo(e)" },
      // insertar error de el par\u00e1metro aplicaci\u00f3n es nulo
      { "El par\u00e1metro aplicaci\u00f3n es nulo", "El par\u00e1metro aplicaci\u00f3n es nulo(e)" },
      // insertar error de el par\u00e1metro tipo de proceso es nulo debe ser D \u00f3 B
      { "El par\u00e1metro tipo de proceso es nulo debe ser D \u00f3 B",
          "El par\u00e1metro tipo de proceso es nulo debe ser D \u00f3 B(e)" },
      // insertar error de el par\u00e1metro subtipo de proceso es nulo debe ser R \u00f3 N
      { "El par\u00e1metro subtipo de proceso es nulo debe ser R \u00f3 N",
          "El par\u00e1metro subtipo de proceso es nulo debe ser R \u00f3 N(e)" },
      // insertar error de el par\u00e1metro tipo petici\u00f3n nulo debe ser U \u00f3 T
      { "El par\u00e1metro tipo petici\u00f3n nulo debe ser U \u00f3 T",
          "El par\u00e1metro tipo petici\u00f3n nulo debe ser U \u00f3 T(e)" },
      // insertar error de error al obtener conexi\u00f3n del pool.
      { "Error al obtener conexi\u00f3n del pool de conexiones",
          "Error al obtener conexi\u00f3n del pool de conexiones(e)" },
      // insertar error de error al obtener el n\u00famero de tarea y la fecha de llamada.
      { "Error al obtener el n\u00famero de tarea y fecha",
          "Error al obtener el n\u00famero de tarea y fecha(e)" },
      // insertar error de Error al obtener el n\u00famero de tarea y fecha. Valores nulos o
      // incorrectos.
      {
          "Error al obtener el n\u00famero de tarea y fecha. Valores nulos o incorrectos",
          "Error al obtener el n\u00famero de tarea y fecha. Valores nulos o incorrectos(e)" },
      // insertar error de error en insert de petici\u00f3n.
      { "Error en insert de petici\u00f3n.", "Error en insert de petici\u00f3n.(e)" },
      // insertar error de error en parámetro usuario es nulo.
      { "El par\u00e1metro O75DUsuario es nulo.", "El par\u00e1metro O75DUsuario es nulo(e)" },
      // insertar error de error el par\u00e1metro O75Peticion es nulo.
      { "El par\u00e1metro O75Peticion es nulo.", "El par\u00e1metro O75Peticion es nulo(e)" },
      // insertar error de error No se puede determinar la operaci\u00f3n a realizar.
      { "No se puede determinar la operaci\u00f3n a realizar.",
          "No se puede determinar la operaci\u00f3n a realizar(e)" },
      // insertar error de error Falta par\u00e1metro XML \u00f3 identificador de fila para
      // poder realizar la operaci\u00f3n
      { "Falta par\u00e1metro XML \u00f3 identificador de fila para poder realizar la operaci\u00f3n",
          "Falta par\u00e1metro XML \u00f3 identificador de fila para poder realizar la operaci\u00f3n(e)" },
      // insertar error de error Identificador de fila err\u00f3neo
      { "Identificador de fila err\u00f3neo", "Identificador de fila err\u00f3neo(e)" },
      // insertar error de error Error generando XML a partir de identificador de fila
      { "Error generando XML a partir de identificador de fila",
          "Error generando XML a partir de identificador de fila(e)" },
      // insertar error de error El par\u00e1metro n\u00famero de petici\u00f3n es nulo.
      { "El par\u00e1metro n\u00famero de petici\u00f3n es nulo.",
          "El par\u00e1metro n\u00famero de petici\u00f3n es nulo.(e)" },
      // insertar error de error El par\u00e1metro fecha petici\u00f3n es nulo.
      { "El par\u00e1metro fecha petici\u00f3n es nulo.", "El par\u00e1metro fecha petici\u00f3n es nulo.(e)" },
      // insertar error de error en delete de petici\u00f3n.
      { "Error en delete de petici\u00f3n.", "Error en delete de petici\u00f3n.(e)" },
      // insertar error de error el par\u00e1metro O75Fichero es nulo.
      { "El par\u00e1metro O75Fichero es nulo.", "El par\u00e1metro O75Fichero es nulo(e)" },
      // insertar error de error el par\u00e1metro nombre de fichero es nulo.
      { "El par\u00e1metro nombre de fichero es nulo.",
          "El par\u00e1metro nombre de fichero es nulo.(e)" },
      // insertar error de error Error generando Objeto a partir de identificador de fila
      { "Error generando Objeto a partir de identificador de fila",
          "Error generando Objeto a partir de identificador de fila(e)" },
      // insertar error de El usuario no tiene persmisos para realizar la operaci\u00f3n
      { "El usuario no tiene persmisos para realizar la operaci\u00f3n",
          "El usuario no tiene persmisos para realizar la operaci\u00f3n(e)" },
      // insertar error de Error en realizando la consulta.
      { "Error en realizando la consulta.", "Error en realizando la consultan.(e)" },
      // insertar error de Error. O75API es nulo.
      { "Error. O75API es nulo.", "Error. O75API es nulo.(e)" },
      // insertar error de Error. No se puede determinar el host asociado al buz\u00f3n.
      { "Error. No se puede determinar el host asociado al buz\u00f3n.",
          "Error. No se puede determinar el host asociado al buz\u00f3n.(e)" },
      // insertar error de El objeto O75Peticion, O75Listado \u00f3 O75Fichero es NULO
      { "El objeto O75Peticion, O75Listado \u00f3 O75Fichero recibido como par\u00e1metro es NULO",
          "El objeto O75Peticion, O75Listado \u00f3 O75Fichero recibido como par\u00e1metro es NULO (E)" },
      { "No se encuentran datos", "No se encuentran datos(E)" },
      { "El usuario no tiene acceso al buz\u00f3n", "El usuario no tiene acceso al buz\u00f3n(E)" },
      { "No se puede extraer el nombre del buz\u00f3n.",
          "No se puede extraer el nombre del buz\u00f3n.(E)" },
      { "El usuario no tiene acceso al host", "El usuario no tiene acceso al host(E)" },
      // insertar error de El par\u00e1metro O75Listado es nulo.
      { "El par\u00e1metro O75Listado es nulo.", "El par\u00e1metro O75Listado es nulo(e)" },
      // insertar error de El par\u00e1metro O75DServidor es nulo.
      { "El par\u00e1metro O75DServidor es nulo.", "El par\u00e1metro O75DServidor es nulo(e)" },
      // insertar error de Error realizando operaci\u00f3n sobre servidores.
      { "Error realizando operaci\u00f3n sobre servidores.",
          "Error realizando operaci\u00f3n sobre servidores(e)" },
      // insertar error de Error realizando operaci\u00f3n sobre buzones.
      { "Error realizando operaci\u00f3n sobre buzones.",
          "Error realizando operaci\u00f3n sobre buzones(e)" },
      // insertar error de Error realizando operaci\u00f3n sobre usuarios.
      { "Error realizando operaci\u00f3n sobre usuarios.",
          "Error realizando operaci\u00f3n sobre usuarios(e)" },
      // insertar error de Error al lanzar la petici\u00f3n.
      { "Error al lanzar la petici\u00f3n.", "Error al lanzar la petici\u00f3n(e)" },
      // insertar error de Error al cancelar la petici\u00f3n.
      { "Error al cancelar la petici\u00f3n.", "Error al cancelar la petici\u00f3n(e)" }

  };

  /**
   * Devuelve el error asociado a un c\u00f3digo
   * 
   * @param codigo C\u00f3digo de error.
   * 
   * @return O75DDatosError. Mensajes de error.
   * @see O75DDatosError
   */
  public static O75DDatosError getError(int codigo) {
    // The code is used directly as the row index into errores. Column 0 holds the Spanish text and
    // column 1 the second-language text, and both go into the returned O75DDatosError. In many
    // rows column 1 repeats the Spanish text with an "(e)" or "(E)" suffix.
    O75DDatosError error = null;

    // Si el c\u00f3digo de error no esta dentro del int\u00e9rvalo de errores nos sale el error
    // indeterminado.
    // Posible fallo de programaci\u00f3n
    if (codigo < 0 || codigo > errores.length - 1) {
      // Any code outside 0..errores.length - 1 becomes ERR_INDET before the lookup, including
      // every negative value. With the present 89-row table that range is 0..88. An out-of-range
      // code therefore never throws ArrayIndexOutOfBoundsException. Because codigo itself is
      // overwritten, the result carries code 1, not the caller's value: getError(500) yields code
      // 1 with "Error indeterminado".
      codigo = ERR_INDET;
    }
    // Rows 44 to 50 are placeholder rows whose two texts are empty strings. They keep "Error
    // indeterminado (API)" at row 51, so the O75API_ constants from 51 to 88 index their own rows.
    // O75API_CORRECTO shares row 0 with CORRECTO. A code from 44 to 50 passes the range check and
    // returns the placeholder row, not the indeterminate error. A new code needs a row appended at
    // exactly the index equal to its value.
    error = new O75DDatosError(codigo, errores[codigo][0], errores[codigo][1]);
    return error;
  }

  /**
   * Array con los errores de la API.
   * */
  public static final String[][] erroresAPI = {
      // insertar error para operaci\u00f3n correcta
      { "Correcto", "Ongi" },
      // insertar error de error indeterminado de la API.
      { "Error indeterminado (API)", "Error indeterminado(API)" },
      // insertar error de el identificador del programa a ejecutar es nulo
      { "El identificador del programa a ejecutar es nulo",
          "El identificador del programa a ejecutar es nulo(e)" },
      // insertar error de El par\u00e1metro aplicaci\u00f3n es nulo
      { "El par\u00e1metro aplicaci\u00f3n es nulo", "El par\u00e1metro aplicaci\u00f3n es nulo(e)" },
      { "El par\u00e1metro tipo de proceso es nulo debe ser D \u00f3 B",
          "El par\u00e1metro tipo de proceso es nulo debe ser D \u00f3 B(e)" },
      { "El par\u00e1metro subtipo de proceso es nulo debe ser R \u00f3 N",
          "El par\u00e1metro subtipo de proceso es nulo debe ser R \u00f3 N(e)" },
      { "El par\u00e1metro tipo petici\u00f3n nulo debe ser U \u00f3 T",
          "El par\u00e1metro tipo petici\u00f3n nulo debe ser U \u00f3 T(e)" },
      { "Error al obtener conexi\u00f3n del pool de conexiones",
          "Error al obtener conexi\u00f3n del pool de conexiones(e)" },
      { "Error al obtener el n\u00famero de tarea y fecha",
          "Error al obtener el n\u00famero de tarea y fecha(e)" },
      {
          "Error al obtener el n\u00famero de tarea y fecha. Valores nulos o incorrectos",
          "Error al obtener el n\u00famero de tarea y fecha. Valores nulos o incorrectos(e)" },
      { "Error en insert de petici\u00f3n.", "Error en insert de petici\u00f3n.(e)" },
      { "El par\u00e1metro O75DUsuario es nulo.", "El par\u00e1metro O75DUsuario es nulo(e)" },
      { "El par\u00e1metro O75Peticion es nulo.", "El par\u00e1metro O75Peticion es nulo(e)" },
      { "No se puede determinar la operaci\u00f3n a realizar.",
          "No se puede determinar la operaci\u00f3n a realizar(e)" },
      { "Falta par\u00e1metro XML \u00f3 identificador de fila para poder realizar la operaci\u00f3n",
          "Falta par\u00e1metro XML \u00f3 identificador de fila para poder realizar la operaci\u00f3n(e)" },
      { "Identificador de fila err\u00f3neo", "Identificador de fila err\u00f3neo(e)" },
      { "Error generando XML a partir de identificador de fila",
          "Error generando XML a partir de identificador de fila(e)" },
      { "El par\u00e1metro n\u00famero de petici\u00f3n es nulo.",
          "El par\u00e1metro n\u00famero de petici\u00f3n es nulo.(e)" },
      { "El par\u00e1metro fecha petici\u00f3n es nulo.",
          "El par\u00e1metro fecha petici\u00f3n es nulo.(e)" },
      { "Error en delete de petici\u00f3n.", "Error en delete de petici\u00f3n.(e)" },
      { "El par\u00e1metro O75Fichero es nulo.", "El par\u00e1metro O75Fichero es nulo(e)" },
      { "El par\u00e1metro nombre de fichero es nulo.",
          "El par\u00e1metro nombre de fichero es nulo.(e)" },
      { "Error generando Objeto Petici\u00f3n o Fichero a partir de identificador de fila",
          "Error generando Objeto Petici\u00f3n o Fichero a partir de identificador de fila(e)" },
      { "El usuario no tiene permisos para realizar la operaci\u00f3n",
          "El usuario no tiene permisos para reslizar la operaci\u00f3n(e)" },
      { "Error en realizando la consulta.", "Error en realizando la consultan.(e)" } };

  /**
   * Devuelve el error de API dado un c\u00f3digo. Los c\u00f3digos de error de API llegan con
   * el valor negativo del \u00edndice en el array, por lo que hay que invertir el signo antes
   * de consultar los datos.<br>
   * 
   * @param codigo C\u00f3digo de error.
   * 
   * @return O75DDatosError. Mensajes de error.
   * @see O75DDatosError
   */
  public static O75DDatosError getErrorAPI(int codigo) {
    // Unlike getError, this method expects API codes as negative numbers and reads the smaller
    // erroresAPI table. That table has 25 rows, indices 0 to 24. Its rows from 1 onward carry the
    // same messages as errores rows 51 onward, in the same order. For example, row 3 here and row
    // 53 there both say the aplicación parameter is null.
    O75DDatosError error = null;
    // Example: codigo -3 gives indice 3. A positive codigo gives a negative indice and falls back
    // below. Integer.MIN_VALUE times -1 overflows back to Integer.MIN_VALUE, which is also
    // negative and is handled the same way.
    int indice = codigo * -1;
    // Si el c\u00f3digo de error no esta dentro del int\u00e9rvalo de errores nos sale el error
    // indeterminado del API
    // Posible fallo de programaci\u00f3n
    if (indice < 0 || indice > erroresAPI.length - 1) {
      // Row 1 is the indeterminate API error. Any codigo above 0 or below -24 ends up here. A
      // codigo of 0 is in range and maps to row 0, "Correcto".
      indice = 1;
    }
    // The caller's original codigo is passed on, not indice. On fallback the result therefore
    // keeps the out-of-range code while showing the row 1 messages: getErrorAPI(-30) carries -30
    // with "Error indeterminado (API)".
    error = new O75DDatosError(codigo, erroresAPI[indice][0], erroresAPI[indice][1]);
    return error;
  }

}
