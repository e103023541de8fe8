package o75d.exe;

import o75d.exe.utils.O75DCanonXML;
import o75d.exe.utils.O75DCfg;
import o75d.exe.utils.O75DConstantes;

/**
 * A file entry exchanged with the O75 API. Its fields are written as XML, with a fixed Tipo in the
 * header.
 */
public class O75Fichero
{




/**
 * Define Numero de peticion unico.
 **/
public long num_trab;


/**
 * Define Fecha de peticion.
 **/
public String fecha_pet;


/**
 * Define Nombre de fichero.
 **/
public String nombre_fich;


/**
 * Define el path donde se encuentra el fichero.
 **/
public String path_fich;


/**
 * Define Descripcion del fichero.
 **/
public String descripcion;


/**
 * Define Tamanio del fichero.
 **/
public long   tamano;


/**
 * Define Usuario que realiza la peticion.
 **/
public String usuario;


/**
 * Define Estado.
 **/
public String estado;


/**
 * Define numero de reintentos.
 **/
public int reintento;


/**
 * Define buzon SO en destino
 **/
private String buzon=null;


/**
 * Define host SO en destino
 **/
private String host=null;

/**
 * Usuarios a los que se debe hacer la distribucion
 **/
private String[] sUsuariosDist = null;



/**
 * Constructor inicializaciones...
 **/
public O75Fichero()
{
	// buzon, host and sUsuariosDist are left to their field initializers, so they also start as
	// null.
	num_trab=0;
	fecha_pet=null;
	nombre_fich=null;
	path_fich=null;
	descripcion=null;
	tamano=0;
	usuario=null;
	estado=null;
	reintento=0;


}

/**
 * Set buzon operacion.
 *@param	 sBuzon	String
 */
public void SetBuzon(String sBuzon)
{
	this.buzon = sBuzon;
}




/**
 * Set host operacion.
 *@param	 sHost	String
 */
public void SetHost(String sHost)
{
	this.host = sHost;
}



/**
 * Set numero de peticion operacion.
 *@param	 num	long
 */
public void SetNumeroPeticion(long num)
{
	this.num_trab = num;
}

/**
 * Set fecha de peticion operacion.
 *@param	 fecha String
 */
public void SetFechaPeticion(String fecha)
{
	this.fecha_pet = fecha;
}

/**
 * Set nombre del fichero operacion.
 *@param	 nombre	String
 */
public void SetNombreFichero(String nombre)
{
	this.nombre_fich = nombre;
}

/**
 * Set  path del fichero operacion.
 *@param	 path	String
 */
public void SetPathFichero(String path)
{
	this.path_fich = path;
}

/**
 * Set Descripcion del fichero operacion.
 *@param descripcion	String
 */
public void SetDescripcion(String descripcion)
{
	this.descripcion = descripcion;
}

/**
 * Set Usuario del fichero operacion.
 *@param	 usuario	String
 */
public void SetUsuario(String usuario)
{
	this.usuario = usuario;
}

/**
 * Set Tamano del fichero operacion.
 *@param	 tamano	long
 */
public void SetTamanio(long tamano)
{
	this.tamano = tamano;
}

/**
 * Set Estado del fichero operacion.
 *@param	 estado	String
 */
public void SetEstado(String estado)
{
	this.estado = estado;
}

/**
 * Set reintento del fichero operacion.
 *@param	 num	int
 */
public void SetReintento(int num)
{
	this.reintento = num;
}

/**
 * Asigna usuariosdistribucion
 *@param	asUsu	String[]
 */
public void SetUsuariosDist(String[] asUsu)
{
	this.sUsuariosDist = asUsu;
}





/**
 * Get buzon operacion.
 *@return	 String
 */
public String GetBuzon()
{
	return (this.buzon);
}




/**
 * Get host operacion.
 *@return	 String
 */
public String GetHost()
{
	return (this.host);
}




/**
 * Get numero de peticion operacion.
 *@return	long
 */
public long GetNumeroPeticion()
{
	return (this.num_trab);
}

/**
 * Get fecha de peticion operacion.
 *@return	String
 */
public String GetFechaPeticion()
{
	return (this.fecha_pet);
}

/**
 * Get nombre del fichero operacion.
 *@return	String
 */
public String GetNombreFichero()
{
	return (this.nombre_fich);
}

/**
 * Get path del fichero operacion.
 *@return		String
 */
public String GetPathFichero()
{
	return (this.path_fich);
}

/**
 * Get descripcion del fichero operacion.
 *@return	String
 */
public String GetDescripcion()
{
	return (this.descripcion);
}

/**
 * Get Usuario del fichero operacion.
 *@return	String
 */
public String GetUsuario()
{
	return (this.usuario);
}

/**
 * Get tamano del fichero operacion.
 *@return	long
 */
public long GetTamanio()
{
	return (this.tamano);
}

/**
 * Get Estado del fichero operacion.
 *@return	String
 */
public String GetEstado()
{
	return (this.estado);
}

/**
 * Get reintento del fichero operacion.
 *@return	int
 */
public int GetReintento()
{
	return (this.reintento);
}


/**
 * This returns the stored array itself. The distribution users are never written to the XML.
 */
public String[] GetUsuariosDist()
{
	return this.sUsuariosDist;
}


/**
 * Path_ant donde se encuentra el fichero
 * @return	String
 **/
public String Path_ant()
{
	// This changes the object's fields: path_fich is trimmed and given a trailing "/", and
	// nombre_fich is trimmed and loses one leading "/". For example, path " /tmp" and name
	// "/a.txt" return "/tmp/a.txt" and leave the fields as "/tmp/" and "a.txt".
	String psPath = null;
	if (path_fich==null)
	{
		if (nombre_fich==null)
			return null;
		else
			return nombre_fich;
	}
	path_fich = path_fich.trim();
	if(!path_fich.endsWith("/"))
		path_fich = path_fich + "/";
	if (nombre_fich==null)
	{
		return path_fich;
	}
	nombre_fich = nombre_fich.trim();
	//El primer caracter no debe ser /
	if(nombre_fich.startsWith("/"))
	{
		nombre_fich = nombre_fich.substring(1);
	}
	psPath = path_fich + nombre_fich;

	return psPath;
}


/**
 * Path donde se encuentra el fichero
 * @return	String
 **/
public String Path()
{
	// Builds the same path as Path_ant on local copies, so the fields stay unchanged. Path "/tmp"
	// and name "/a.txt" give "/tmp/a.txt". If the path is null, the name comes back untrimmed. If
	// the name is null, the path comes back with its trailing "/".
	String psPath = null;

	String sPathFich = path_fich;
	String sNombreFich = nombre_fich;

	if (sPathFich==null)
	{
		if (sNombreFich==null)
			return null;
		else
			return sNombreFich;
	}

	//solo debe operar sobre copias, no sobre el original
	sPathFich = sPathFich.trim();
	if(!sPathFich.endsWith("/"))
		sPathFich = sPathFich + "/";
	if (sNombreFich==null)
	{
		return sPathFich;
	}
	sNombreFich = sNombreFich.trim();
	//El primer caracter no debe ser /
	if(sNombreFich.startsWith("/"))
	{
		// Only one leading "/" is removed, so "//a" gives "/tmp//a".
		sNombreFich = sNombreFich.substring(1);
	}
	psPath = sPathFich + sNombreFich;

	return psPath;
}






/**
* Obtiene un XML valido de acuerdo con el API
* con todos los valores con la operacion especificada.
* @return		XML String
**/
public String GetXML(int iOper)
{
	return GetXMLURLEncoded(iOper,false);
}

/**
* Obtiene un XML valido segun el API configurado. VER O75DConstantes.API_OPERACIONES.
* @return		XML String
**/
public String GetXMLURLEncoded(int iOper,boolean bURLEncoded)
{
	String sOpe = null;
	// Valid operations run from 1 to length-1, and index 0 is never used. Any other number is
	// written as its own digits.
	if (iOper>=1 && iOper<O75DConstantes.API_OPERACIONES.length)
	{
		sOpe = O75DConstantes.API_OPERACIONES[iOper];
	}
	else  //nunca nos deberiamos meter aqui...
	{
		sOpe = "" + iOper;
	}

	String sXML = O75DCfg.CabeceraXML() + "<O75>" + "<Cabecera>";
	sXML += "<Tipo>" + O75DConstantes.API_TIPOS_OPERACION[O75DConstantes.ID_API_TIPOOP_FICHEROS] + "</Tipo>";
	// In the Cabecera a null buzon or host is written as an empty element. In Valores the same
	// null leaves the element out.
	sXML += "<Buzon>" + (buzon==null ? "" : buzon) + "</Buzon>";
	sXML += "<Host>" + (host==null ? "" : host) + "</Host>";
	sXML += "<Operacion>" + sOpe + "</Operacion></Cabecera>";

	sXML += GetXMLValoresURLEncoded(bURLEncoded);

	sXML += "</O75>";
	return sXML;
}


/**
* Obtiene un XML valido (subnodo) segun el API configurado. 
* @return		XML String
**/
public String GetXMLValores()
{
	return GetXMLValoresURLEncoded(false);
}

private String GetXMLValoresURLEncoded(boolean bURLEncoded)
{
	String sXML = "<Valores>";
	sXML += this.GetValoresURLEncoded(bURLEncoded);	
	sXML += "</Valores>";
	return sXML;
}



/**
* Obtiene los Valores de una operacion en un xml. 
* utilizado bien para crear un XML valido segun el APi , o bien
* para aprovechar los Valores XML internamente.
* @return		XML String (sin <Valores> ni </Valores>
**/
public String GetValores()
{
	return GetValoresURLEncoded(false);
}


/**
* Obtiene los Valores de una operacion en un xml. 
* Utilizado por varios objetos con colecciones (como el listado).
**/
public String GetValoresURLEncoded(boolean bURLEncoded)
{
	O75DCanonXML canonizador = new O75DCanonXML();
	// Only descripcion passes through the converter, so bURLEncoded affects no other field.
	// num_trab, tamano and reintento are always written, even when 0, while null text fields are
	// left out.
	String sXML = (host==null ? "" : "<host>"  + host + "</host>");
	sXML += (buzon==null ? "" : "<buzon>"  + buzon + "</buzon>");
	sXML += "<num_trab>" + num_trab + "</num_trab>";
	sXML += (fecha_pet==null ? "" : "<fecha_pet>" + fecha_pet + "</fecha_pet>");
	sXML += (nombre_fich==null ? "" : "<nombre_fich>" + nombre_fich + "</nombre_fich>");
	sXML += (path_fich==null ? "" : "<path_fich>" + path_fich + "</path_fich>");
	sXML += (descripcion==null ? "" : "<descripcion>" + canonizador.ConvertirURLEncoded(descripcion,bURLEncoded) + "</descripcion>");
	sXML += "<tamano>" + tamano + "</tamano>";
	sXML += (usuario==null ? "" : "<usuario>" + usuario + "</usuario>");
	sXML += (estado==null ? "" : "<estado>" + estado + "</estado>");
	sXML += "<reintento>" + reintento + "</reintento>";

	return (sXML);
}



}
