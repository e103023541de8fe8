package o75d.exe;

import o75d.exe.utils.O75DCanonXML;
import o75d.exe.utils.O75DCfg;
import o75d.exe.utils.O75DConstantes;

/**
 * Holds one request and turns it into XML. This class has no setter for fecha_ini, fecha_fin,
 * estado, motivo, proceso, resultado or k31comentarios, so those change only through their public
 * fields.
 */
public class O75Peticion 
{
	public long num_trab;
	public String  id_shell;
	public String  descripcion;
	public String  aplicacion;
	public String  param1;
	public String  param2;
	public String  fecha_pet;
	public String  fecha_ini;
	public String  fecha_fin;
	public String  usuario;
	public String  tipo_pet;
	public int	  prioridad;
	public int	  prioridad_nize;
	public String  tipo;
	public String  subtipo;
	public String  estado;
	public String	  motivo;
	public long proceso;
	public String  runtime;
	public int reintentos;
	public int reintentos_max;
	public int resultado;
	public String	  comentarios;
	public String	  tipo_ej;
	public String  propietario; // Usuario al que aplica la ejecución
	public String  fecha_min;	// Fecha mínima de comienzo de ejecución
	public String  fecha_max;	// Fecha máxima de finalización de ejecución
	public int	  intervalo;
	public String  ip;
	public int	  puerto;
	public String  k31comentarios;
	private String  buzon;
	private String host;

/**
 * Every reference field starts null, so GetValoresURLEncoded leaves it out until it is set. puerto
 * starts at PUERTOIMPDIR and reintentos_max at 1, while proceso, resultado and intervalo keep
 * Java's default of 0. Numeric fields are always written, so these defaults show up in the XML.
 */
public O75Peticion()
{
	buzon = null;
	host = null;
	id_shell = null;
	descripcion = null;
	aplicacion = null;
	param1 = null;
	param2 = null;
	fecha_pet = null;
	fecha_ini = null;
	fecha_fin = null;
	usuario = null;
	tipo_pet = null;
	tipo = null;
	subtipo = null;
	estado = null;
	motivo = null;
	runtime = null;
	comentarios = null;
	tipo_ej = null;
	propietario = null;
	fecha_min = null;
	fecha_max = null;
	ip = null;
	k31comentarios = null;
	puerto = O75DConstantes.PUERTOIMPDIR;
	prioridad = 0;
	prioridad_nize = 0;
	num_trab = 0;
	reintentos = 0;
	reintentos_max = 1;
}

/**
 Asigna el buzon.
 */
public void SetBuzon(String buzon)
{
	this.buzon = buzon;
}
/**
 Asigna el host del Peticion.
 */
public void SetHost(String host)
{
	this.host = host;
}
/**
 Asigna el numero de trabajo o numero de peticion a o75.
 */
public void SetNumeroPeticion(long num)
{
	num_trab = num;
}
/**
 Asigna la clave de la shell a ejecutar.
 */
public void SetIdShell(String id)
{
	id_shell = id;
}
/**
 Asigna la descripcion.
 */
public void SetDescripcion(String descripcion)
{
	this.descripcion = descripcion;
}
/**
 Asigna la aplicacion del trabajo.
 */
public void SetAplicacion(String aplicacion)
{
	this.aplicacion = aplicacion;
}
/**
 Asigna el parametro 1 del trabajo.
 */
public void SetParam1(String param1)
{
	this.param1 = param1;
}
/**
 Asigna el parametro 2 del trabajo.
 */
public void SetParam2(String param2)
{
	this.param2 = param2;
}
/**
 Asigna la fecha de peticion.
 */
public void SetFechaPeticion(String fecha)
{
	fecha_pet = fecha;
}
/**
 Asigna el usuario que pide el trabajo.
 */
public void SetUsuario(String usu)
{
	usuario = usu;
}
/**
 Asigna el tipo de peticion.
 */
public void SetTipoPeticion(String tipo)
{
	tipo_pet = tipo;
}
/**
 Asigna la prioridad del trabajo.
 */
public void SetPrioridad(int prio)
{
	prioridad = prio;
}
/**
 Asigna la prioridad_nize del trabajo.
 */
public void SetPrioridadNize(int prio)
{
	prioridad_nize = prio;
}
/**
 Asigna el tipo.
 */
public void SetTipo(String tipo)
{
	this.tipo = tipo;
}
/**
 Asigna el subtipo.
 */
public void SetSubtipo(String st)
{
	subtipo = st;
}
/**
 Asigna el runtime que ha consumido el trabajo.
 */
public void SetRuntime(String runtime)
{
	this.runtime = runtime;
}
/**
 Asigna el numero de reintentos que se ha ejecutado el trabajo.
 */
public void SetReintentos(int reintentos)
{
	this.reintentos = reintentos;
}
/**
 Asigna el numero de reintentos maximo con que se puede ejecutar el trabajo.
 */
public void SetReintentosMax(int reintentos_max)
{
	this.reintentos_max = reintentos_max;
}
/**
 Asigna los comentarios de la peticion.
 */
public void SetComentarios(String comentarios)
{
	this.comentarios = comentarios;
}
/**
 Asigna el tipo de ejecutable.
 */
public void SetTipoEjecutable( String tipo_ej)
{
	this.tipo_ej = tipo_ej;
}
/**
 Asigna el propietario o usuario al que aplica la ejecución.
 */
public void SetPropietario( String propietario)
{
	this.propietario = propietario;	
}
/**
 Asigna Fecha mínima de comienzo de ejecución.
 */
public void	SetFechaMinimaEjecucion( String minDate)
{
	fecha_min = minDate;
}
/**
 Asigna Fecha máxima de finalización de ejecución.
 */
public void	SetFechaMaximaEjecucion( String maxDate )
{
	fecha_max = maxDate;
}
public void SetIntervalo(int intervalo)
{
	this.intervalo = intervalo;
}
public void SetIP(String ip)
{
	this.ip = ip;
}
public void SetPuerto(int puerto)
{
	this.puerto = puerto;
}

/**
 Obtiene el Buzon.
 */
public String GetBuzon()
{
	return buzon;
}
/**
 Obtiene el Host del Peticion.
 */
public String GetHost()
{
	return host;
}
/**
 Obtiene la clave de la shell a ejecutar.
 */
public String GetIdShell()
{
	return id_shell;
}
/**
 Obtiene el numero de trabajo o numero de peticion a o75.
 */
public long GetNumeroPeticion()
{
	return num_trab;
}
/**
 Obtiene la descripcion.
 */
public String GetDescripcion()
{
	return descripcion;
}
/**
 Obtiene la aplicacion.
 */
public String GetAplicacion()
{
	return aplicacion;
}
/**
 Obtiene el Parametro 1.
 */
public String GetParam1()
{
	return param1;
}
/**
 Obtiene el Parametro 2.
 */
public String GetParam2()
{
	return param2;
}
/**
 Obtiene la fecha de peticion.
 */
public String GetFechaPeticion()
{
	return fecha_pet;
}
/**
 Obtiene la fecha de inicio.
 */
public String GetFechaInicio()
{
	return fecha_ini;
}
/**
 Obtiene la fecha fin.
 */
public String GetFechaFin()
{
	return fecha_fin;
}
/**
 Obtiene el usuario que pide el trabajo.
 */
public String GetUsuario()
{
	return usuario;
}
/**
 Obtiene el tipo de peticion.
 */
public String GetTipoPet()
{
	return tipo_pet;
}
/**
 Obtiene la prioridad.
 */
public int GetPrioridad()
{
	return prioridad;
}
/**
 Obtiene la prioridad_nize.
 */
public int GetPrioridadNize()
{
	return prioridad_nize;
}
/**
 Obtiene el tipo.
 */
public String GetTipo()
{
	return tipo;
}
/**
 Obtiene el subtipo.
 */
public String GetSubtipo()
{
	return subtipo;
}
/**
 Obtiene el estado.
*/
public String GetEstado()
{
	return estado;
}

/**
 Obtiene el motivo.
 */
public String GetMotivo()
{
	return motivo;
}
/**
 Obtiene el proceso.
 */
public long GetProceso()
{
	return proceso;
}
/**
 Obtiene el runtime.
 */
public String GetRuntime()
{
	return runtime;
}
/**
 Obtiene el numero de reintentos.
 */
public int GetReintentos()
{
	return reintentos;
}
/**
 Obtiene el numero de reintentos maximo.
 */
public int GetReintentosMax()
{
	return reintentos_max;
}

/**
 Obtiene el resultado.
 */
public int GetResultado()
{
	return resultado;
}

/**
 Obtiene los comentarios de la peticion.
 */
public String GetComentarios()
{
	return comentarios;
}
/**
 Obtiene el tipo de ejecutable.
 */
public String GetTipoEjecutable()
{	
	return tipo_ej;
}
/**
 Obtiene el propietario o usuario al que aplica la ejecución.
 */
public String GetPropietario()
{
	return propietario;
}
/**
 Obtiene Fecha mínima de comienzo de ejecución.
 */
public String	GetFechaMinimaEjecucion()
{
	return fecha_min;
}
/**
 Obtiene Fecha máxima de finalización de ejecución.
 */
public String	GetFechaMaximaEjecucion()
{
	return fecha_max;
}
public int GetIntervalo()
{
	return intervalo;
}
public String GetIP()
{
	return ip;
}
public int GetPuerto()
{
	return puerto;
}
public String GetK31Comentarios()
{
	return k31comentarios;
}

/**
<pre><code>
	Obtiene el tipo numerico del Peticion
		. 1: tipo B, subtipo R
		. 2: tipo B, subtipo N
		. 3: tipo D, subtipo R
		. 4: tipo D, subtipo N
		Devuelve 0 si no puede obtener un valor que tenga sentido.
 </code></pre>
 */
public int O75GetTipo()
{
	// If either part is null the result is 0, before any upper-casing happens.
	if(tipo==null || subtipo==null)
	{
		return O75DConstantes.TIPO_PETICION_ERROR;
	}
	else
	{
		// This stores the upper-cased values back into the fields, so the check ignores case and
		// later XML shows upper case. For example, tipo "b" with subtipo "n" becomes "B"/"N" and
		// returns 2.
		tipo    = tipo.toUpperCase();
		subtipo = subtipo.toUpperCase();
		if(tipo.equals("B") && subtipo.equals("R"))
			return O75DConstantes.BATCH_RELANZABLE;
		else if(tipo.equals("B") && subtipo.equals("N"))
			return O75DConstantes.BATCH_NORELANZABLE;
		else if(tipo.equals("D") && subtipo.equals("R"))
			return O75DConstantes.DIRECTO_RELANZABLE;
		else if(tipo.equals("D") && subtipo.equals("N"))
			return O75DConstantes.DIRECTO_NORELANZABLE;
		else
			return O75DConstantes.TIPO_PETICION_ERROR;
	}
}

/**
<pre><code>
	Devuelve el XML correspondiente a la clave de la Peticion:
	<Valores>
	  <num_trab></num_trab>
	  <fecha_pet></fecha_pet>
	</Valores>
 </code></pre>
 */
public String GetXMLClave()
{
	String resultado;
	resultado  = "<Valores>";
	// Nothing here checks for null. String concatenation writes a null fecha_pet as the text
	// "null", and num_trab is always written, as 0 if never set.
	resultado += "<num_trab>"  + num_trab  + "</num_trab>";
	resultado += "<fecha_pet>" + fecha_pet + "</fecha_pet>";
	resultado += "</Valores>";
	return resultado;
}
/**
<pre><code>
	Devuelve el XML correspondiente a los datos de la Peticion:
	<pre><code>
	<O75>
	  <Cabecera>
	    <Tipo></Tipo>	// Operacion sobre peticion a o75
	    <Host></Host> o <Buzon></Buzon>
	    <Operacion></Operacion>
	  </Cabecera>
	  <Valores>
		  ...
	 </code></pre>
 */
public String GetXML(int operacion)
{
	return GetXMLURLEncoded(operacion, false);
}
/**
<pre><code>
	Devuelve el XML correspondiente a los datos de la Peticion del tipo encontrado en URL Encoded:
	<pre><code>
	<O75>
	  <Cabecera>
	    <Tipo></Tipo>	// Operacion sobre peticion a o75
	    <Host></Host> o <Buzon></Buzon>
	    <Operacion></Operacion>
	  </Cabecera>
	  <Valores>
		  ...
	 </code></pre>
 */
public String GetXMLURLEncoded(int operacion, boolean URLEncoded)
{
	String resultado, ope = null;
	// Index 0 of API_OPERACIONES is never used as a name. 0, negative values and values past the
	// end are sent as their decimal text, so operacion 0 gives <Operacion>0</Operacion>.
	if(operacion>=1 && operacion<O75DConstantes.API_OPERACIONES.length)
		ope = O75DConstantes.API_OPERACIONES[operacion];
	else
		ope = ""+operacion;
	resultado = O75DCfg.CabeceraXML();
		resultado += "<O75><Cabecera>";
		resultado += "<Tipo>"+O75DConstantes.API_TIPOS_OPERACION[O75DConstantes.ID_API_TIPOOP_PETICIONES]+"</Tipo>";	// Operacion sobre peticion a o75
		// Host wins: when it is set, no Buzon element is written. Otherwise Buzon is always
		// written, and is empty when buzon is null.
		if(null!=host)
			resultado += "<Host>"+host+"</Host>";
		else
			resultado += "<Buzon>"+((buzon==null)?"":buzon)+"</Buzon>";
		resultado += "<Operacion>"+ope+"</Operacion>";
		resultado += "</Cabecera>";
		// The URLEncoded flag affects only the free-text fields listed in GetValoresURLEncoded.
		resultado += GetXMLValoresURLEncoded(URLEncoded);
	resultado += "</O75>";
	return resultado;
}

/**
<pre><code>
	Devuelve el XML correspondiente a los datos de la Peticion:
	<pre><code>
	<O75>
	  <Cabecera>
	    <Tipo></Tipo>	// Operacion sobre peticion a o75
	    <Buzon></Buzon>
	    <Host></Host>
	  </Cabecera>
	  <Valores>
		  ...
	 </code></pre>
 */
public String GetXML()
{
	return GetXMLURLEncoded(false);
}
/**
 * Unlike the overload that takes an operation, this header has no Operacion element and always
 * carries both Buzon and Host, each empty when null.
 */
private String GetXMLURLEncoded(boolean URLEncoded)
{
	String resultado;
	resultado = O75DCfg.CabeceraXML();
		resultado += "<O75><Cabecera>";
		resultado += "<Tipo>"+O75DConstantes.API_TIPOS_OPERACION[O75DConstantes.ID_API_TIPOOP_PETICIONES]+"</Tipo>";	// Operacion sobre peticion a o75
		resultado += "<Buzon>"+((buzon==null)?"":buzon)+"</Buzon>";
		resultado += "<Host>"+((host==null)?"":host)+"</Host>";
		resultado += "</Cabecera>";
		resultado += GetXMLValoresURLEncoded(URLEncoded);
	resultado += "</O75>";
	return resultado;
}

/**
<pre><code>
	Devuelve todos los valores de la Peticion en XML, sin cabeceras:
	</pre></code>
	<pre><code>
	  <buzon>
	  <host>
	  <id_shell>
	  <descripcion>
	  <aplicacion>
	  <param1>
	  <param2>
	  <fecha_pet>
	  <fecha_ini>
	  <fecha_fin>
	  <usuario>
	  <tipo_pet>
	  <tipo>
	  <subtipo>
	  <estado>
	  <motivo>
	  <num_trab>
	  <prioridad>
	  <prioridad_nize>
	  <reintentos>
	  <reintentos_max>
	  <resultado>
	  <comentarios>
	  <tipo_ej>
	  <propietario>
	  <fecha_min>
	  <fecha_max>
	  <proceso>
	  <runtime>
	  <ip>
	  <k31comentarios>
	  <puerto>
	  <intervalo>
	</pre></code>
 */
public String GetValores()
{
	return GetValoresURLEncoded(false);
}
/**
 * A null string field is left out completely rather than written as an empty element. The numeric
 * fields are always written, after all the string fields.
 */
public String GetValoresURLEncoded(boolean URLEncoded)
{
	String resultado = "";
	// Only descripcion, param1, param2, motivo, comentarios and k31comentarios go through
	// ConvertirURLEncoded. Every other value, buzon and host included, is concatenated as it
	// stands.
	O75DCanonXML xml = new O75DCanonXML();

	resultado += (buzon==null) ? "" : "<buzon>"+buzon+"</buzon>";
	resultado += (host==null) ? "" : "<host>"+host+"</host>";
	resultado += (id_shell==null) ? "" : "<id_shell>"+id_shell+"</id_shell>";
	resultado += (descripcion==null) ? "" : "<descripcion>"+xml.ConvertirURLEncoded(descripcion, URLEncoded)+"</descripcion>";
	resultado += (aplicacion==null) ? "" : "<aplicacion>"+aplicacion+"</aplicacion>";
	resultado += (param1==null) ? "" : "<param1>"+xml.ConvertirURLEncoded(param1, URLEncoded)+"</param1>";
	resultado += (param2==null) ? "" : "<param2>"+xml.ConvertirURLEncoded(param2, URLEncoded)+"</param2>";
	resultado += (fecha_pet==null) ? "" : "<fecha_pet>"+fecha_pet+"</fecha_pet>";
	resultado += (fecha_ini==null) ? "" : "<fecha_ini>"+fecha_ini+"</fecha_ini>";
	resultado += (fecha_fin==null) ? "" : "<fecha_fin>"+fecha_fin+"</fecha_fin>";
	resultado += (usuario==null) ? "" : "<usuario>"+usuario+"</usuario>";
	resultado += (tipo_pet==null) ? "" : "<tipo_pet>"+tipo_pet+"</tipo_pet>";
	resultado += (tipo==null) ? "" : "<tipo>"+tipo+"</tipo>";
	resultado += (subtipo==null) ? "" : "<subtipo>"+subtipo+"</subtipo>";
	resultado += (estado==null) ? "" : "<estado>"+estado+"</estado>";
	resultado += (motivo==null) ? "" : "<motivo>"+xml.ConvertirURLEncoded(motivo, URLEncoded)+"</motivo>";
	resultado += (runtime==null) ? "" : "<runtime>"+runtime+"</runtime>";
	resultado += (comentarios==null) ? "" : "<comentarios>"+xml.ConvertirURLEncoded(comentarios, URLEncoded)+"</comentarios>";
	resultado += (tipo_ej==null) ? "" : "<tipo_ej>"+tipo_ej+"</tipo_ej>";
	resultado += (propietario==null) ? "" : "<propietario>"+propietario+"</propietario>";
	resultado += (fecha_min==null) ? "" : "<fecha_min>"+fecha_min+"</fecha_min>";
	resultado += (fecha_max==null) ? "" : "<fecha_max>"+fecha_max+"</fecha_max>";
	resultado += (ip==null) ? "" : "<ip>"+ip+"</ip>";
	resultado += (k31comentarios==null) ? "" : "<k31comentarios>"+xml.ConvertirURLEncoded(k31comentarios, URLEncoded)+"</k31comentarios>";
	
	resultado += "<num_trab>"        +num_trab        +"</num_trab>";
	resultado += "<proceso>"         +proceso         +"</proceso>";
	resultado += "<puerto>"          +puerto          +"</puerto>";
	resultado += "<prioridad>"       +prioridad       +"</prioridad>";
	resultado += "<prioridad_nize>"  +prioridad_nize  +"</prioridad_nize>";
	resultado += "<reintentos>"      +reintentos      +"</reintentos>";
	resultado += "<reintentos_max>"  +reintentos_max  +"</reintentos_max>";
	// The "this." prefix is needed because the local String resultado hides the int field of the
	// same name.
	resultado += "<resultado>"       +this.resultado  +"</resultado>";
	resultado += "<intervalo>"       +intervalo       +"</intervalo>";

	return resultado;
}
public String GetXMLValores()
{
	return GetXMLValoresURLEncoded(false);
}
private String GetXMLValoresURLEncoded(boolean URLEncoded)
{
	String resultado;

	// This wraps in <Valores> the same elements that GetValoresURLEncoded produces.
	resultado  = "<Valores>";
	resultado += GetValoresURLEncoded(URLEncoded);
	resultado += "</Valores>";
	return resultado;
}
}
