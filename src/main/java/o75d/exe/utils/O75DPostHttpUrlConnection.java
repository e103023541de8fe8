package o75d.exe.utils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Clase utilidad que encapsula una conexi\u00f3n HttpURLConnection.
 */
public final class O75DPostHttpUrlConnection {

  /** String con la URL */
  private String               url                  = null;

  /** Objeto Conexi\u00f3n Http */
  private HttpURLConnection    conexion             = null;

  /** Objeto OutputStream (de enviar) */
  private OutputStream         output               = null;
  /** Objeto ObjectOutputStream (de enviar) */
  private ObjectOutputStream   objectOutputStream   = null;
  /** Objeto InputStream (de recibir) */
  private InputStream          input                = null;
  /** Objeto ObjectInputStream (de recibir) */
  private ObjectInputStream    objectInputStream    = null;

  /** boolean que comprueba si la conexi\u00f3n est\u00e1 cerrada */
  private boolean              conexionCerrada      = false;

  /**
   * Constructor. No inicializa la conexi\u00f3n.<br>
   */
  public O75DPostHttpUrlConnection() {
    super();
  }

  /**
   * Constructor. Inicializa la conexi\u00f3n.<br>
   * 
   * @param url
   *          Direcci\u00f3n URL a la que conectar.
   * @throws Exception
   *           Si se produce alg\u00fan error.
   */
  public O75DPostHttpUrlConnection(String url) throws Exception {
    // setUrl must run first, since crearConexionHttp reads the address through getUrl(). A
    // malformed address throws MalformedURLException from new URL. A non-HTTP scheme fails the
    // cast to HttpURLConnection with ClassCastException.
    super();
    // Asignamos los par\u00e1metros
    setUrl(url);
    // Inicializamos valores
    crearConexionHttp();
  }

  /**
   * Constructor. Inicializa la conexi\u00f3n.<br>
   * Recibe adem\u00e1s la cookie en forma de String
   * 
   * @param url
   *          Direcci\u00f3n URL a la que conectar.
   * @param cookie
   *          Cookie recibida como String
   * @throws Exception
   *           Si se produce alg\u00fan error.
   */
  public O75DPostHttpUrlConnection(String url, String cookie) throws Exception {
    // Same order as the one-argument constructor. The cookie only adds a request header, set
    // before any network traffic.
    super();
    // Asignamos los par\u00e1metros
    setUrl(url);
    // Inicializamos valores
    crearConexionHttp(cookie);
  }

  /**
   * Asigna la URL de la conexi\u00f3n
   * 
   * @param url
   *          URL de la conexi\u00f3n.
   */
  public void setUrl(String url) {
    this.url = url;
  }

  /**
   * Asigna el objeto HttpURLConnection de la conexi\u00f3n
   * 
   * @param conexion
   *          Objeto HttpURLConnection de la conexi\u00f3n.
   */
  public void setConexion(HttpURLConnection conexion) {
    // Replacing the connection leaves any stream already stored in this object in place.
    // enviarArrayBytes and recibirTexto use a stored stream instead of asking the new connection
    // for one.
    this.conexion = conexion;
  }

  /**
   * Asigna el objeto OutputStream de la conexi\u00f3n
   * 
   * @param output
   *          Objeto OutputStream de la conexi\u00f3n.
   */
  public void setOutputStream(OutputStream output) {
    this.output = output;
  }

  /**
   * Asigna el objeto ObjectOutputStream de la conexi\u00f3n
   * 
   * @param objectOutputStream
   *          Objeto ObjectOutputStream de la conexi\u00f3n
   */
  public void setObjectOutputStream(ObjectOutputStream objectOutputStream) {
    this.objectOutputStream = objectOutputStream;
  }

  /**
   * Asigna el objeto InputStream de la conexi\u00f3n
   * 
   * @param input
   *          Objeto InputStream de la conexi\u00f3n
   */
  public void setInputStream(InputStream input) {
    this.input = input;
  }

  /**
   * Asigna el objeto ObjectInputStream de la conexi\u00f3n
   * 
   * @param objectInputStream
   *          Objeto ObjectInputStream de la conexi\u00f3n
   */
  public void setObjectInputStream(ObjectInputStream objectInputStream) {
    this.objectInputStream = objectInputStream;
  }

  /**
   * Asigna el estado de la conexi\u00f3n a cerrada o abierta
   * 
   * @param conexionCerrada
   *          boolean que indica si la conexi\u00f3n est\u00e1 cerrada o no.
   */
  public void setConexionCerrada(boolean conexionCerrada) {
    // Nothing in this class reads this flag before sending or receiving, so setting it does not
    // stop further use.
    this.conexionCerrada = conexionCerrada;
  }

  /**
   * Obtiene la URL de la conexi\u00f3n
   * 
   * @return URL de la conexi\u00f3n.
   */
  public String getUrl() {
    return url;
  }

  /**
   * Obtiene el objeto HttpURLConnection de la conexi\u00f3n
   * 
   * @return Objeto HttpURLConnection de la conexi\u00f3n.
   */
  public HttpURLConnection getConexion() {
    return conexion;
  }

  /**
   * Obtiene el objeto OutputStream de la conexi\u00f3n
   * 
   * @return Objeto OutputStream de la conexi\u00f3n.
   */
  public OutputStream getOutputStream() {
    return output;
  }

  /**
   * Obtiene el objeto ObjectOutputStream de la conexi\u00f3n
   * 
   * @return Objeto ObjectOutputStream de la conexi\u00f3n.
   */
  public ObjectOutputStream getObjectOutputStream() {
    return objectOutputStream;
  }

  /**
   * Obtiene el objeto InputStream de la conexi\u00f3n
   * 
   * @return Objeto InputStream de la conexi\u00f3n.
   */
  public InputStream getInputStream() {
    return input;
  }

  /**
   * Obtiene el objeto ObjectInputStream de la conexi\u00f3n
   * 
   * @return Objeto ObjectInputStream de la conexi\u00f3n.
   */
  public ObjectInputStream getObjectInputStream() {
    return objectInputStream;
  }

  /**
   * Retorna el estado de la conexi\u00f3n
   * 
   * @return Estado de la conexi\u00f3n
   */
  public boolean getConexionCerrada() {
    return conexionCerrada;
  }

  /**
   * M\u00e9todo que realiza la conexi\u00f3n y dispone la clase para el env\u00edo de mensajes al
   * servidor
   */
  private void crearConexionHttp() throws Exception {

    // Relizar la conexi\u00f3n
    URL url = new URL(getUrl());
    // openConnection only builds the connection object. No network traffic happens until a stream
    // or the response code is requested, so the request settings below can still be changed.
    HttpURLConnection conexion = (HttpURLConnection)url.openConnection();

    // Definir algunas propiedades de la conexi\u00f3n
    conexion.setRequestMethod("POST");
    conexion.setDoOutput(true);
    conexion.setDoInput(true);
    conexion.setUseCaches(false);
    conexion.setAllowUserInteraction(true);
    // This setter is static: it turns off redirect following for every HttpURLConnection created
    // afterwards in the whole JVM, not only this one. A 3xx answer is returned as it is.
    HttpURLConnection.setFollowRedirects(false);

    // Asignar el objeto de conexi\u00f3n a la clase
    setConexion(conexion);
  }

  /**
   * M\u00e9todo que realiza la conexi\u00f3n y dispone la clase para el env\u00edo de mensajes al
   * servidor. Utiliza una cookie. Establece el par\u00e1metro de la sesi\u00f3n con la cookie
   * recibida.
   */
  private void crearConexionHttp(String cookie) throws Exception {

    // Relizar la conexi\u00f3n
    URL url = new URL(getUrl());
    HttpURLConnection conexion = (HttpURLConnection)url.openConnection();

    // Definir algunas propiedades de la conexi\u00f3n
    conexion.setRequestMethod("POST");
    conexion.setDoOutput(true);
    conexion.setDoInput(true);
    conexion.setUseCaches(false);
    conexion.setAllowUserInteraction(true);
    HttpURLConnection.setFollowRedirects(false);

    // Hay que conectar con la sesi\u00f3n establecida en el servidor
    // Construimos la propiedad de la cabecera a partir de la cookie recibida
    String valor = "WebLogicSession=" + cookie;
    // Y se lo aplicamos al objeto de conexi\u00f3n
    conexion.setRequestProperty("Cookie", valor);

    // Asignar el objeto de conexi\u00f3n a la clase
    setConexion(conexion);
  }

  /**
   * M\u00e9todo que env\u00eda un byte[] al servidor, mediante la conexi\u00f3n generada.
   * 
   * @return boolean indicando el estado de la operaci\u00f3n.
   */
  private boolean enviarArrayBytes(byte[] array) throws Exception {
    // Par\u00f3metros para realizar la comunicaci\u00f3n
    OutputStream output = null;
    // All request properties must be set before the first getOutputStream, because that call opens
    // the connection. Any later setRequestProperty call throws IllegalStateException, so a second
    // send on the same object fails at the Content-type line. The length is array.length in bytes
    // of the platform default charset: "año" counts 4 bytes under UTF-8 and 3 under ISO-8859-1.
    boolean cerrado = false;

    // Establecer el tipo de datos a enviar
    getConexion().setRequestProperty("Content-type", "application/x-www-form-urlencoded");

    // Establecer al tama\u00f1o del string a enviar
    getConexion().setRequestProperty("Content-length", Integer.toString(array.length));

    // Si no existe el objeto OutputStream lo abrimos
    if (getOutputStream() == null) {
      // Obtener el OutputStream
      output = getConexion().getOutputStream();
      // Asignar el objeto OutputStream a la clase
      setOutputStream(output);
    }

    // Colocar el contenido en la salida
    getOutputStream().write(array);

    // Obtener la respuesta del servidor y establecer su estado en
    // el boolean
    cerrado = (getConexion().getResponseCode() == HttpURLConnection.HTTP_OK);

    // Limpiar las variables utilizadas
    output = null;

    // True only for status 200; any other code, including other 2xx ones such as 201, gives false.
    // getResponseCode returns error statuses instead of throwing; only I/O failures throw.
    return cerrado;
  }

  /**
   * M\u00e9todo que env\u00eda un String al servidor, mediante la conexi\u00f3n generada.
   * 
   * @return boolean indicando el estado de la operaci\u00f3n.
   */
  public boolean enviarString(String texto) throws Exception {
    // Devolver el resultado del env\u00edo del array de bytes
    return enviarArrayBytes(texto.getBytes());
  }

  /**
   * M\u00e9todo que obtiene un String recibido desde el servidor, mediante la conexi\u00f3n generada.
   * 
   * @return String obtenido desde el servidor
   */
  public String recibirTexto() throws Exception {
    // Par\u00e1metros para realizar la comunicaci\u00f3n
    InputStream input = null;
    // If no stream is stored yet, asking the connection for its input stream sends the request
    // when needed. It throws an IOException for status 400 and above, so error bodies are not read
    // here. A stored stream is reused, so a second call continues from where the first one
    // stopped.
    String texto = null;
    BufferedReader reader = null;
    StringBuffer respuesta = null;

    // Si no existe el objeto InputStream lo abrimos
    if (getInputStream() == null) {
      // Obtener la respuesta del servidor
      input = getConexion().getInputStream();
      // Asignar el objeto InputStream a la clase
      setInputStream(input);
    }

    // Obtener la salida recibida
    reader = new BufferedReader(new InputStreamReader(getInputStream()));

    // Leer la salida l\u00ednea a l\u00ednea
    respuesta = new StringBuffer();
    // readLine drops line terminators, so each line gets a "\n" back: a body "a\nb" comes back as
    // "a\nb\n". Bytes are decoded with the platform default charset.
    while ((texto = reader.readLine()) != null) {
      // Concatenar los buffers
      respuesta = respuesta.append(texto).append('\n');
    }

    // Limpiar las variables utilizadas
    texto = null;
    reader = null;
    input = null;

    // Devolver el string recibido
    return respuesta.toString();
  }

  /**
   * M\u00e9todo que cierra y limpia la conexi\u00f3n con el servidor.
   */
  public void cerrarConexionHttp() throws Exception {

    // Obtener y cerrar los Streams utilizados
    if (getObjectOutputStream() != null) {
      // If any close throws, the method stops there: later streams stay open, disconnect is
      // skipped and conexionCerrada stays false.
      getObjectOutputStream().close();
    }
    if (getOutputStream() != null) {
      getOutputStream().close();
    }
    if (getObjectInputStream() != null) {
      getObjectInputStream().close();
    }
    if (getInputStream() != null) {
      getInputStream().close();
    }

    // Cerrar la conexi\u00f3n
    if (getConexion() != null) {
      // disconnect may close the underlying socket instead of keeping it for reuse by later
      // requests to the same server.
      getConexion().disconnect();
    }

    // Establecemos el boolean de conexi\u00f3n cerrada a true.
    setConexionCerrada(true);
  }
}
