package o75d.exe;

import java.io.StringWriter;

import javax.servlet.http.HttpServletRequest;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import n38c.exe.N38API;

import o75d.exe.utils.O75DAPIParserXML;
import o75d.exe.utils.O75DCfg;
import o75d.exe.utils.O75DConstantes;
import o75d.exe.utils.O75DErrores;
import o75d.exe.utils.O75DPostHttpUrlConnection;
import o75d.exe.utils.O75DResultado;

import org.w3c.dom.Document;

/**
 * Client for the O75 API. It keeps the caller's session as XML text and sends each operation as an
 * HTTP POST to O75DCfg.URLAPISERVLET. Every operation returns the error code of its result, and
 * the getters below read that same last result.
 */
public class O75API
{
	/** tipo de operacion normal en el API.*/
	public final static String TIPO_BATCH = "B";
	public final static String TIPO_DIRECTO = "D";

	/** constantes para usar como valor del subTipo en la peticion 	 */
	public final static String SUBTIPO_RELANZABLE = "R";
	public final static String SUBTIPO_NORELANZABLE = "N";

	/** constantes para usar como valor del tipoPeticionario en la peticion 	 */
	public final static String TIPOPET_USUARIO = "U";
	public final static String TIPOPET_ROLTIPO = "T";


	/** prioridades posibles */
	public final static int PRIORIDAD_NORMAL = 1;
	public final static int PRIORIDAD_ALTA = 0;


	/** constantes para tipo Runtime */
	public final static String RUNTIME_SH = "sh";



	public final static String ESTADO_FINALIZADA = "FI";
	public final static String ESTADO_EJECUCION = "EJ";
	public final static String ESTADO_PREPARADA = "PR";
	public final static String ESTADO_PENDIENTE = "PE";
	public final static String ESTADO_CANCELADA = "CA";
	public final static String ESTADO_ERRORSISTEMA = "ES";
	public final static String ESTADO_ERRORAPLICACION = "ER";

	public final static String ESTADO_IMPRIMIENDO = "IM"; //imprimiendo
	public final static String ESTADO_IMPRESO = "PS"; // estado postimpresion



	public final static String TIPOEJ_INMEDIATO = "*";


	/** codigo de disposicion. */
	/** indica que se mantenga el fichero. */
	public static final String DISPOSICION_SALVAR = "1";

	/** indica que se borre el fichero. */
	public static final String DISPOSICION_ELIMINAR = "0";


	/**
	 * Every constructor sets this, so the getters never find it null, even before the first
	 * operation.
	 */
	private O75DResultado result = null;

	/**
	 * Null means there is no usable session, and APIHTTPEjecutar then refuses every operation with
	 * code 35.
	 */
	private String sXMLSesion = null;



	/**
	 * Carga la Configuracion de acceso
	 **/
	private void Configuracion()
	{
		O75DCfg.CargarVariables();
	}


	/**
	 *Constructor...
	 *@param request	HttpServletRequest
	 */
	public O75API(HttpServletRequest request)
	{
		// Configuration is loaded first so that O75DCfg values are ready before anything reads
		// them.
		Configuracion();
		N38API api = new N38API(request);
		this.XMLSesionDeDoc(api.n38ItemSesion());
	}


	/**
	 *Constructor...
	 *@param	sXMLSesion	String con datos para acceso a N38
	 */
	public O75API(String sXMLSesion)
	{
		Configuracion();
		this.sXMLSesion = sXMLSesion;
		// A new object built from a String reports code 51, not 0, until the first operation runs.
		result = new O75DResultado(O75DErrores.O75API_ERRINDET,"O75API(String sxmlses)");
	}

	/**
	 * Constructor
	 * @param doc	Document
	 */
	public O75API(Document doc)
	{
		Configuracion();
		this.XMLSesionDeDoc(doc);
	}


	/**
	 * Serializes the session DOM to a string. On any failure the session becomes null and the
	 * result is 36, so later operations stop with 35 instead of posting a broken session.
	 */
	private void XMLSesionDeDoc(Document doc)
	{
		try
		{
			DOMSource dOMSource = new DOMSource(doc);
			StringWriter stringWriter = new StringWriter();
			StreamResult streamResult = new StreamResult(stringWriter);
			TransformerFactory tf = TransformerFactory.newInstance();
			Transformer transformer = tf.newTransformer();
			// No indentation keeps the serialized session compact, since it goes whole into the
			// POST body.
			transformer.setOutputProperty(OutputKeys.INDENT,"no");
			transformer.transform(dOMSource,streamResult);
			sXMLSesion = stringWriter.toString();
			result = new O75DResultado(O75DErrores.CORRECTO,"O75API(HttpServletRequest req)");
		}
		catch (TransformerException exc)
		{
			sXMLSesion = null;
			result = new O75DResultado(O75DErrores.ERR_DOC_SESION,"O75API(HttpServletRequest req) " + exc.getMessage());
			System.out.println("XMLSesionDeDoc: " + exc.getMessage());
		}
		catch (Exception exc)
		{
			sXMLSesion = null;
			result = new O75DResultado(O75DErrores.ERR_DOC_SESION,"O75API(HttpServletRequest req) " + exc.getMessage());
			System.out.println("XMLSesionDeDoc: " + exc.getMessage());
		}

	}





	/**
	 * Checks run in this order: a null operation gives 77, a missing session 35, and an
	 * unsupported class 27. Otherwise the code comes from the parsed response, or is 51 if sending
	 * or parsing throws. iTypeParser is 1 for O75Peticion, 2 for O75Listado and 3 for O75Fichero.
	 */
	private int APIHTTPEjecutar(Object oper,int tipooper)
	{
		if (null==oper)
		{
			result = new O75DResultado(O75DErrores.O75API_OBJ_NULO,"APIHTTPEjecutar");
			return GetCodigoError();
		}
		if (null==sXMLSesion)
		{
			result = new O75DResultado(O75DErrores.ERR_XMLSESION_NULO,"APIHTTPEjecutar");
			return GetCodigoError();
		}

		String sXMLOper = null;
		int iTypeParser = 0;

		if (oper instanceof O75Peticion)
		{
			sXMLOper = ((O75Peticion)oper).GetXMLURLEncoded(tipooper,true);
			iTypeParser = O75DConstantes.ID_API_TIPOOP_PETICIONES;
		}
		else if (oper instanceof O75Listado)
		{
			sXMLOper = ((O75Listado)oper).GetXMLURLEncoded(tipooper,true);
			iTypeParser = O75DConstantes.ID_API_TIPOOP_LISTADOS;
		}
		else if (oper instanceof O75Fichero)
		{
			sXMLOper = ((O75Fichero)oper).GetXMLURLEncoded(tipooper,true);
			iTypeParser = O75DConstantes.ID_API_TIPOOP_FICHEROS;
		}
		else
		{
			result = new O75DResultado(O75DErrores.ERR_API_OBJ_DESC,"O75.Consultar. Objeto inválido: " + oper.getClass().getName());
			return GetCodigoError();
		}




		O75DPostHttpUrlConnection postconn = null;
		try
		{
			// The session XML goes into the body exactly as stored. The operation XML is the one
			// each object builds with its URL-encoded flag set.
			String sStringSend = "XML=1" + "&" + "XMLSESION=" + sXMLSesion + "&" + "XMLAPI=" + sXMLOper;

			// la sesion no se escribe en el log
			System.out.println("APIHTTPEjecutar. URL=" + O75DCfg.URLAPISERVLET + " Parametros= XML=1&XMLSESION=...&XMLAPI=" + sXMLOper);
			System.out.println("------------------");


			postconn = new O75DPostHttpUrlConnection(O75DCfg.URLAPISERVLET);
			postconn.enviarString(sStringSend);
			String recibido = postconn.recibirTexto();
			System.out.println("------------------");
			System.out.println("O75API. recibido:" + recibido);

			O75DAPIParserXML xmlParser = new O75DAPIParserXML(recibido);
			result = xmlParser.ParsearXMLResultado(iTypeParser,oper);
			postconn.cerrarConexionHttp();
		}
		catch (Exception exc)
		{
			System.out.println("EXCEPCION - > " + exc.getMessage());
			exc.printStackTrace();
			// Any exception while sending, receiving or parsing replaces the result with 51.
			result = new O75DResultado(O75DErrores.O75API_ERRINDET,"APIHTTPEjecutar. Excepcion: " + exc.getMessage());
			// La conexion se cierra tambien en este camino
			try { if (null != postconn) postconn.cerrarConexionHttp(); } catch (Exception excCierre) { }
		}
		return GetCodigoError();
	}


	/**
	 *op Alta...
	 *@param	obj	Object	Objeto...
	 *@return	int
	 */
	public int Alta(Object obj)
	{
		return APIHTTPEjecutar(obj,O75DConstantes.ID_API_OP_ALTA);
	}



	/**
	 *op Consultar...
	 *@param	obj	Object	Objeto...
	 *@return	int
	 */
	public int Consultar(Object obj)
	{
		return APIHTTPEjecutar(obj,O75DConstantes.ID_API_OP_CONSULTA);
	}


	/**
	 *op Eliminar...
	 *@param	obj	Object	Objeto...
	 *@return	int
	 */
	public int Eliminar(Object obj)
	{
		return APIHTTPEjecutar(obj,O75DConstantes.ID_API_OP_ELIMINAR);
	}


	/** 
	 * op "Lanzar"...
	 * Accion de lanzamiento de una ejecucion.
	 * @param	peticion		O75Peticion	con todos los datos necesarios para el Lanzamiento
	 * @return	int	
	 */
	public int Lanzar(O75Peticion peticion)
	{
		return APIHTTPEjecutar(peticion,O75DConstantes.ID_API_OP_LANZAR);
	}


	/**
	 * Operacion PrepPte del API...
	 * Accion de preparacion de una ejecucion previa a la Puesta Pendiente. 
	 * @param	peticion		O75Peticion	con todos los datos necesarios para el Lanzamiento
	 * @return	int	
	 */
	public int PrepPte(O75Peticion peticion)
	{
		return APIHTTPEjecutar(peticion,O75DConstantes.ID_API_OP_PREPPTE);
	}

	/**
	 * Operacion Ejecutar del API...
	 * Accion de ejecucion Inmediata de una ejecucion  previa. 
	 * @param	peticion		O75Peticion	con todos los datos necesarios para el Lanzamiento
	 * @return	int	
	 */
	public int Ejecutar(O75Peticion peticion)
	{
		return APIHTTPEjecutar(peticion,O75DConstantes.ID_API_OP_EJECUTAR);
	}



	/**
	 * GetCodigoError 
	 *@return	int indicando el estado del ultimo comando.
	 */
	public int GetCodigoError()
	{
		return (result.GetCodigoError());
	}


	/**
	 * Get Dec del ultimo resultado.
	 *@return	String	descripcion de errores NUMERICOS o codigos texto devueltos por la operacion. 
	 */
	public String GetDec()
	{
		return (result.GetDec());
	}


	/**
	 * Get Dee del ultimo resultado.
	 *@return	String	descripcion larga de errores
	 */
	public String GetDee()
	{
		return (result.GetDee());
	}


	/**
	 * GetMotivo 
	 *@return	String	con mas info sobre Dee descripcion de error. de una manera mas resumida. 
	 */
	public String GetMotivo()
	{
		return (result.GetMotivo());
	}



	/**
	 * GetCodigoErrorSQL
	 *@return	int indicando un posible error SQL.
	 */
	public int GetCodigoErrorSQL()
	{
		return result.GetCodigoErrorSQL();
	}





}
