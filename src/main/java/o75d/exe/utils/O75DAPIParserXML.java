/*
 * Turns the XML exchanged by the API into domain objects. The constructor parses the text into a
 * DOM once and reads Tipo, Buzon and Host from /O75/Cabecera. It then turns Tipo into an index by
 * its position in O75DConstantes.API_TIPOS_OPERACION. RellenarObjeto switches on that index to
 * choose which object to fill from the children of /O75/Valores. ParsearXMLResultado reads the
 * header codigo and motivo and fills the object only when codigo is 0. The document, the header
 * values and nIdTipoOp are shared instance state, so only an instance built with the XML
 * constructor can return anything but null from a lookup.
 */
package o75d.exe.utils;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import o75d.exe.O75Fichero;
import o75d.exe.O75Listado;
import o75d.exe.O75Peticion;

import org.apache.xpath.XPathAPI;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/*
API xml objeto
*********************************************
/O75/Cabecera/Tipo
	/Operacion
	/Buzon
/O75/Valores/peticion/num_trab
			/fecha_pet
			/proceso
			/prioridad
			/prioridad_nize
			/estado
			/resultado
			/usuario
			/runtime
			/descripcion
			/param1
			/param2
			/ip
			/puerto
			/reintentos
			/intervalo
			/fecha_min
			/fecha_max
			/id_shell
			/aplicacion
			/tipo
			/subtipo
			/tipo_pet
			/propietario
/O75/Valores/listado/nombre_fich
			/path_fich
			/descripcion
			/usuario
			/num_trab
			/fecha_pet
			/formato
			/disposicion
			/reintento
/O75/Valores/fichero/nombre_fich
			/path_fich
			/descripcion
			/usuario
			/num_trab
			/fecha_pet
			/reintento
/O75/Valores/servidor/codservidor
			/alias
			/tnsnames
			/descservidor
			/activo
			/servidork31
			/dblink
/O75/Valores/buzon/codbuzon
			/codservidor
			/buzon
			/descbuzon
			/odbcdsn
/O75/Valores/usuariobuzon/codbuzon
			/usuario
			/defecto (0=no;1=si)

*/
public class O75DAPIParserXML
{
	/**
	 * Parsed DOM of sXML; it stays null with the no-argument constructor or when parsing fails,
	 * and then every value lookup returns null.
	 */
	private Document doc=null;
	/**
	 * Object filled by RellenarObjeto; a branch assigns it only after its try block finishes
	 * without an exception.
	 */
	private Object o75objeto=null;
	/**
	 * Index of the header Tipo within API_TIPOS_OPERACION, compared with the ID_API_TIPOOP
	 * constants in RellenarObjeto; indexOf gives -1 when the text is not in the array.
	 */
	private int nIdTipoOp=0;
	private String sTipoOperacion=null;

	private String sBuzon=null;
	private String sHost=null;
	private String sXML=null;

	public O75DAPIParserXML()
	{
		doc=null;
	}

	/**
	 * A parse failure leaves doc null, so the header reads return null without throwing. An XPath
	 * exception is only printed and stops the remaining reads: if the Buzon lookup throws, sHost
	 * stays null and nIdTipoOp keeps 0.
	 */
	public O75DAPIParserXML(String sXMLIn)
	{
		sXML=sXMLIn;
		doc = DocumentoDeString(sXML);
		try
		{
			sTipoOperacion=ValorCabeceraXMLAPI("Tipo");
			sBuzon=ValorCabeceraXMLAPI("Buzon");
			sHost=ValorCabeceraXMLAPI("Host");
			nIdTipoOp=java.util.Arrays.asList(O75DConstantes.API_TIPOS_OPERACION).indexOf(sTipoOperacion);
		}
		catch(Exception e)
		{
			System.out.println("O75DAPIParserXML. Excepcion leyendo la cabecera: "+e.getMessage());
		}
	}

	/**
	 * Returns null instead of throwing when the text is not well-formed or the factory cannot be
	 * configured, so callers only see a null document.
	 */
	public Document DocumentoDeString(String sxml)
	{
		// El texto ya esta decodificado: el parser lee sus caracteres, sin pasar por bytes del charset por defecto
		InputSource entrada = new InputSource(new StringReader(sxml));
		Document document = null;
		DocumentBuilder builder;
		DocumentBuilderFactory factory;
	    try
		{
	        factory = DocumentBuilderFactory.newInstance();
	        // No se resuelven entidades ni DTD externos
	        factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
	        factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	        // This feature name is specific to the Apache parser; setFeature throws
	        // ParserConfigurationException when the JAXP implementation does not recognise it, and
	        // the catch then returns null for every input.
	        factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
	        builder = factory.newDocumentBuilder();
	        document = builder.parse(entrada);
	    }
		catch(Exception e)
		{
			System.out.println("O75DAPIParserXML se ha producido una excepcion al transformar XML api a document");
			e.printStackTrace();
			return null;
		}
		return document;
	}

	// Extrae el valor de una etiqueta de los valores en XML API
	public String ValorXMLAPI(String sTag)
	{
		// Looks the tag up directly under /O75/Valores, so <num_trab>42</num_trab> gives "42". An
		// empty or missing element has no text node and gives null. An XPath error, for example
		// from a tag with a space inside, is caught and also gives null, so callers cannot tell
		// absence from failure.
		String sValue=null;
		if(null==doc)
		{
			return sValue;
		}
		NodeList nl=null;
		String sTag1=sTag.trim();

		try
		{
			nl=XPathAPI.selectNodeList(doc, "/O75/Valores/"+sTag1+"/text()");
	    	if(null==nl)
	    	{
				return sValue;
			}
	    	if(1>nl.getLength())
	    	{
				return sValue;
			}
			if(null==nl.item(0))
			{
				return sValue;
			}
	    	// Only item 0 is read, so when the element's text is split across several text nodes
	    	// just the first piece is returned.
	    	sValue = nl.item(0).getNodeValue();
			return  sValue;
		}
		catch(Exception e)
		{
			System.out.println("Excepcion buscando etiqueta "+sTag1);
			return sValue;
		}
	}


	// Extrae el valor de una etiqueta de la cabecera en XML API
	public String ValorCabeceraXMLAPI(String sTag) throws Exception
	{
		// Unlike ValorXMLAPI, this lets XPath exceptions propagate, uses the tag untrimmed and
		// demands exactly one text node: a missing element and two matching elements both give
		// null.
		String sValue=null;
		if(null==doc)
		{
			return sValue;
		}

		NodeList nl=XPathAPI.selectNodeList(doc, "/O75/Cabecera/"+sTag+"/text()");
		if(1!=nl.getLength())
	    {
			return sValue;
	    }
	    sValue = nl.item(0).getNodeValue();
		return  sValue;
	}


	public O75DResultado RellenarObjeto(int nTipoOperacion, Object objeto)
	{
		// Overwrites the type read from the header, so later calls to the one-argument overload
		// also use this type.
		nIdTipoOp=nTipoOperacion;
		return RellenarObjeto(objeto);
	}


	public O75DResultado RellenarObjeto(Object objeto)
	{
		System.out.println("Entrando en APIParser.RellenarObjeto. nIdTipoOp="+nIdTipoOp);
		// Starts as an undetermined error. A failing branch replaces it with ERR_API_PARSXML, the
		// default branch with ERR_API_OPINCORRECTA, and the end of the method with CORRECTO.
		O75DResultado RespuestaObj=new O75DResultado(O75DErrores.O75API_ERRINDET, "O75DAPIParserXML.RellenarObjeto");

		// O75Objeto=peticion
		switch(nIdTipoOp)
		{
			case O75DConstantes.ID_API_TIPOOP_PETICIONES:
				{
				System.out.println("APIParser.RellenarObjeto: ID_API_TIPOOP_PETICIONES");
				O75Peticion pet=null;
				// A null argument gets a fresh object. Any other object is cast outside the try,
				// so an object of the wrong class throws ClassCastException to the caller instead
				// of producing an error result.
				if(null==objeto)
				{
					pet=new O75Peticion();
				}
				else
				{
					pet=(O75Peticion)objeto;
				}
				System.out.println("APIParser.RellenarObjeto: declarada variable O75Peticion pet=(O75Peticion)objeto");
				try
				{
					// Host and Buzon come from the header, not from Valores.
					pet.SetHost(sHost);
					pet.SetBuzon(sBuzon);
					String s=ValorXMLAPI("num_trab");
					if(null!=s)
					{
						// A parseInt failure, such as on "12a", jumps to the catch: fields already
						// set stay on the caller's object and o75objeto is left unchanged.
						pet.num_trab=Integer.parseInt(s);
					}
					pet.fecha_pet=ValorXMLAPI("fecha_pet");
					pet.id_shell=ValorXMLAPI("id_shell");
					pet.aplicacion=ValorXMLAPI("aplicacion");
					pet.tipo=ValorXMLAPI("tipo");
					pet.subtipo=ValorXMLAPI("subtipo");
					pet.tipo_pet=ValorXMLAPI("tipo_pet");
					pet.estado=ValorXMLAPI("estado");
					if(null==pet.tipo_pet)
					{
						pet.tipo_pet="U";
					}
					pet.usuario=ValorXMLAPI("usuario");
					pet.propietario=ValorXMLAPI("propietario");
					pet.runtime=ValorXMLAPI("runtime");
					pet.descripcion=ValorXMLAPI("descripcion");
					pet.param1=ValorXMLAPI("param1");
					pet.param2=ValorXMLAPI("param2");
					// Missing prioridad, intervalo and puerto fall back to PRIORIDAD_NORMAL, 0 and
					// PUERTOIMPDIR. Missing num_trab, proceso, prioridad_nize, reintentos and
					// resultado keep whatever the passed object held.
					s=ValorXMLAPI("prioridad");
					if(null!=s)
					{
						pet.prioridad=Integer.parseInt(s);
					}
					else
					{
						pet.prioridad=O75DConstantes.PRIORIDAD_NORMAL;
					}
					pet.fecha_min=ValorXMLAPI("fecha_min");
					pet.fecha_max=ValorXMLAPI("fecha_max");
					s=ValorXMLAPI("intervalo");
					if(null!=s)
					{
						pet.intervalo=Integer.parseInt(s);
					}
					else
					{
						pet.intervalo=0;
					}
					s=ValorXMLAPI("puerto");
					if(null!=s)
					{
						pet.puerto=Integer.parseInt(s);
					}
					else
					{
						pet.puerto=O75DConstantes.PUERTOIMPDIR;
					}
					pet.ip=ValorXMLAPI("ip");
					s=ValorXMLAPI("proceso");
					if(null!=s)
					{
						pet.proceso=Integer.parseInt(s);
					}
					s=ValorXMLAPI("prioridad");
					if(null!=s)
					{
						pet.prioridad=Integer.parseInt(s);
					}
					s=ValorXMLAPI("prioridad_nize");
					if(null!=s)
					{
						pet.prioridad_nize=Integer.parseInt(s);
					}
					s=ValorXMLAPI("reintentos");
					if(null!=s)
					{
						pet.reintentos=Integer.parseInt(s);
					}
					s=ValorXMLAPI("resultado");
					if(null!=s)
					{
						pet.resultado=Integer.parseInt(s);
					}
				}
			    catch(Exception e)
				{
					RespuestaObj=new O75DResultado(O75DErrores.ERR_API_PARSXML, "O75DAPIParserXML. "+e.getMessage());
					System.out.println("Excepcion parseando peticion "+e.getMessage());
					e.printStackTrace();
					return 	RespuestaObj;
				}
				o75objeto=pet;
				System.out.println("APIParser.RellenarObjeto: ID_API_TIPOOP_PETICIONES. o75objeto es "+(o75objeto==null? "nulo" : " NO nulo"));
				}
				break;

			// O75Objeto=listado
			case O75DConstantes.ID_API_TIPOOP_LISTADOS:
				{
				O75Listado listado=null;
				if(null==objeto)
				{
					listado=new O75Listado();
				}
				else
				{
					listado=(O75Listado)objeto;
				}
				try
				{
					// Unlike peticiones, this branch reads num_trab as a long and resets absent
					// numbers to 0 instead of keeping the object's old value.
					String s=ValorXMLAPI("num_trab");
					if(null==s)
					{
						listado.num_trab=0;
					}
					else
					{
						listado.num_trab=Long.parseLong(s);
					}
					listado.SetHost(sHost);
					listado.SetBuzon(sBuzon);
					listado.fecha_pet=ValorXMLAPI("fecha_pet");
					listado.usuario=ValorXMLAPI("usuario");
					listado.nombre_fich=ValorXMLAPI("nombre_fich");
					listado.path_fich=ValorXMLAPI("path_fich");
					listado.descripcion=ValorXMLAPI("descripcion");
					listado.formato=ValorXMLAPI("formato");
					// disposicion is normalised to "1" or "0": "1" or "01" gives "1", while "2" or
					// a missing element gives "0". Non-numeric text such as "si" throws and
					// returns ERR_API_PARSXML.
					s=ValorXMLAPI("disposicion");
					if(null==s)
					{
						listado.disposicion="0";
					}
					else
					{
						if(1==Integer.parseInt(s))
						{
							listado.disposicion="1";
						}
						else
						{
							listado.disposicion="0";
						}
					}
					s=ValorXMLAPI("reintento");
					if(null==s)
					{
						listado.reintento=0;
					}
					else
					{
						listado.reintento=Integer.parseInt(s);
					}
				}
			    catch(Exception e)
				{
					RespuestaObj=new O75DResultado(O75DErrores.ERR_API_PARSXML, "O75DAPIParserXML.ExtraerValores. "+e.getMessage());
					e.printStackTrace();
					return 	RespuestaObj;
				}
				o75objeto=listado;
				}
				break;

			// O75Objeto=fichero
			case O75DConstantes.ID_API_TIPOOP_FICHEROS:
				{
				O75Fichero fichero=null;
				if(null==objeto)
				{
					fichero=new O75Fichero();
				}
				else
				{
					fichero=(O75Fichero)objeto;
				}
				try
				{
					String s=ValorXMLAPI("num_trab");
					if(null==s)
					{
						fichero.num_trab=0;
					}
					else
					{
						fichero.num_trab=Long.parseLong(s);
					}
					fichero.SetHost(sHost);
					fichero.SetBuzon(sBuzon);
					fichero.fecha_pet=ValorXMLAPI("fecha_pet");
					fichero.nombre_fich=ValorXMLAPI("nombre_fich");
					fichero.path_fich=ValorXMLAPI("path_fich");
					fichero.usuario=ValorXMLAPI("usuario");
					fichero.descripcion=ValorXMLAPI("descripcion");
					s=ValorXMLAPI("reintento");
					if(null==s)
					{
						fichero.reintento=0;
					}
					else
					{
						fichero.reintento=Integer.parseInt(s);
					}
				}
			    catch(Exception e)
				{
					RespuestaObj=new O75DResultado(O75DErrores.ERR_API_PARSXML, "O75DAPIParserXML.ExtraerValores. "+e.getMessage());
					e.printStackTrace();
					return 	RespuestaObj;
				}
				o75objeto=fichero;
				}
				break;


			case O75DConstantes.ID_API_TIPOOP_SERVIDORES:
				{
				// O75Objeto=servidor
				O75DServidor servidor=null;
				if(null==objeto)
				{
					servidor=new O75DServidor();
				}
				else
				{
					servidor=(O75DServidor)objeto;
				}
				try
				{
				// An absent codservidor or activo leaves the server's existing code and state
				// untouched; the state is read from the element named activo.
				String s=ValorXMLAPI("codservidor");
				if(null!=s)
				{
					servidor.SetCodigo(Long.parseLong(s));
				}
				servidor.SetAlias(ValorXMLAPI("alias"));
				servidor.SetTnsnames(ValorXMLAPI("tnsnames"));
				servidor.SetDescripcion(ValorXMLAPI("descservidor"));
				s=ValorXMLAPI("activo");
				if(null!=s)
				{
					servidor.SetEstado(Integer.parseInt(s));
				}
				servidor.SetDBLink(ValorXMLAPI("dblink"));
				servidor.SetServidorK31(ValorXMLAPI("servidork31"));
				}
				catch(Exception e)
				{
					RespuestaObj=new O75DResultado(O75DErrores.ERR_API_PARSXML, e.getMessage());
					e.printStackTrace();
					return 	RespuestaObj;
				}
				o75objeto=servidor;
				}
				break;


			case O75DConstantes.ID_API_TIPOOP_BUZONES:
				{
				// O75Objeto=buzon
				O75DBuzon buzon=null;
				if(null==objeto)
				{
					buzon=new O75DBuzon();
				}
				else
				{
					buzon=(O75DBuzon)objeto;
				}
				try
				{
					String s=ValorXMLAPI("codbuzon");
					if(null!=s)
					{
						buzon.SetCodbuzon(Long.parseLong(s));
					}
					s=ValorXMLAPI("codservidor");
					if(null!=s)
					{
						buzon.SetCodservidor(Long.parseLong(s));
					}
					buzon.SetBuzon(ValorXMLAPI("buzon"));
					buzon.SetDescripcion(ValorXMLAPI("descbuzon"));
					buzon.SetOdbcdsn(ValorXMLAPI("odbcdsn"));
				}
				catch(Exception e)
				{
					RespuestaObj=new O75DResultado(O75DErrores.ERR_API_PARSXML, "O75DAPIParserXML.ExtraerValores. ID_API_TIPOOP_BUZONES. "+e.getMessage());
					e.printStackTrace();
					return 	RespuestaObj;
				}
				o75objeto=buzon;
				}
				break;

			// O75Objeto=usuariobuzon
			case O75DConstantes.ID_API_TIPOOP_USUARIOS:
				{
				O75DUsuarioBuzon usuariobuzon=null;
				if(null==objeto)
				{
					usuariobuzon=new O75DUsuarioBuzon();
				}
				else
				{
					usuariobuzon=(O75DUsuarioBuzon)objeto;
				}
				try
				{
					String s=ValorXMLAPI("codbuzon");
					if(null!=s)
					{
						usuariobuzon.SetCodbuzon(Long.parseLong(s));
					}
					usuariobuzon.SetUsuario(ValorXMLAPI("usuario"));
					// defecto is passed on as raw text, with no conversion here.
					usuariobuzon.SetDefecto(ValorXMLAPI("defecto"));
				}
				catch(Exception e)
				{
					RespuestaObj=new O75DResultado(O75DErrores.ERR_API_PARSXML, "O75APIParser.ExtraerValores. ID_API_TIPOOP_USUARIOS. "+e.getMessage());
					e.printStackTrace();
					return 	RespuestaObj;
				}
				o75objeto=usuariobuzon;
				}
				break;

			default:
				// sTipoOperacion is the header text, so the message shows it even when the
				// two-argument overload supplied the type that failed.
				RespuestaObj=new O75DResultado(O75DErrores.ERR_API_OPINCORRECTA, "O75DAPIParserXML.ExtraerValores. Tipo de Operacion incorrecta: "+sTipoOperacion);
				return RespuestaObj;
		}

		// Reached only after a branch has assigned o75objeto.
		RespuestaObj=new O75DResultado(O75DErrores.CORRECTO, "O75DAPIParserXML.ExtraerValores");
		return RespuestaObj;
	}


	public O75DResultado ParsearXMLResultado(int nTipoOperacion,Object objeto)
	{
		O75DResultado RespuestaObj=null;
		int nErrorCode=O75DErrores.O75API_ERRINDET;
		String sMsgxml="";
		try
		{
			// If codigo is absent the result keeps O75API_ERRINDET. If it is not a number, the
			// code also stays O75API_ERRINDET and the message becomes the exception text followed
			// by the whole XML. A missing motivo leaves the message null.
			String sNumeroError=ValorCabeceraXMLAPI("codigo");
			if(null!=sNumeroError)
		  	{
				nErrorCode=Integer.parseInt(sNumeroError);
			}
			sMsgxml=ValorCabeceraXMLAPI("motivo");
		}
		catch(Exception ex)
		{
			sMsgxml="O75DResultado.\nExcepci\u00f3n parseando xml de error: "+ex.getMessage()+"\nXML:\n"+sXML;
		}
		RespuestaObj=new O75DResultado(nErrorCode, sMsgxml);
		// Only a header code of 0 fills the object; codigo 3, for instance, returns code 3 with
		// motivo and leaves objeto untouched. After a successful fill the header's motivo is kept
		// instead of the fill's message.
		if(0==nErrorCode)
		{
			// Un error al rellenar el objeto sustituye al resultado correcto de la cabecera
			O75DResultado RellenoObj=RellenarObjeto(nTipoOperacion,objeto);
			if(0!=RellenoObj.GetCodigoError())
			{
				RespuestaObj=RellenoObj;
			}
		}
		return RespuestaObj;
	}

}
