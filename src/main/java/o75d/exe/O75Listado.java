package o75d.exe;

import java.util.Vector;

import o75d.exe.utils.O75DCanonXML;
import o75d.exe.utils.O75DCfg;
import o75d.exe.utils.O75DConstantes;

/*
 *
 * Listado
 *
 */
public class O75Listado
{

   public long num_trab = 0;
   public String fecha_pet = null;
   public String nombre_fich = null;
   public String path_fich = null;
   public String descripcion = null;
   public String usuario = null;
   public String formato = null;
   public long tamano = 0;
   public String disposicion = null;
   public String fecha_imp = null;
   public String estado = null;
   public String impresora = null;
   public int reintento = 0;
/*
*<br> Impresora directa
*/
   public String impresoradir = null;
   private String buzon = null;
   private String host = null;
/*
*<br> Longitud de las macros contikas en el campo formato
*/
   private long longmacros = 0;
/*
*<br> true si el primer segmento de formato es "PCL5"
*/
   private boolean bPCL5 = false;
/*
*<br> true si tiene macros contikas
*/
   private boolean bMACROS = false;
/*
*<br> Usuarios a los que se ha de mandar el listado, adicionales
*<br> al propietario
*/
   private String[] sUsuariosDist = null;

   public O75Listado()
   {
   }
   public void SetBuzon(String xbuzon)
   {
      buzon = xbuzon;
   }
   public void SetHost(String xhost)
   {
      host = xhost;
   }
   public void SetNumeroPeticion(long xnum_trab)
   {
      num_trab = xnum_trab;
   }
   public void SetFechaPeticion(String xfecha_pet)
   {
      fecha_pet = xfecha_pet;
   }
   public void SetNombreFichero(String xnombre_fich)
   {
      nombre_fich = xnombre_fich;
   }
   public void SetPathFichero(String xpath_fich)
   {
      path_fich = xpath_fich;
   }
   public void SetDescripcion(String xdescripcion)
   {
      descripcion = xdescripcion;
   }
   public void SetUsuario(String xusuario)
   {
      usuario = xusuario;
   }
   public void SetFormato(String xformato)
   {
      formato = xformato;
   }
   public void SetTamanio(long xtamano)
   {
      tamano = xtamano;
   }
   public void SetDisposicion(String xdisposicion)
   {
      disposicion = xdisposicion;
   }
   public void SetFechaImpresion(String xfecha_imp)
   {
      fecha_imp = xfecha_imp;
   }
   public void SetEstado(String xestado)
   {
      estado = xestado;
   }
   public void SetImpresora(String ximpresora)
   {
   impresora = ximpresora;
   }
   public void SetReintento(int xreintento)
   {
      reintento = xreintento;
   }
   public void SetImpresoraDirecta(String ximpresoradir)
   {
      impresoradir = ximpresoradir;
   }
   public void SetUsuariosDist(String[] xUsuariosDist)
   {
      sUsuariosDist = xUsuariosDist;
   }
   public String GetBuzon()
   {
      return buzon;
   }
   public String GetHost()
   {
      return host;
   }
   public long GetNumeroPeticion()
   {
      return num_trab;
   }
   public String GetFechaPeticion()
   {
      return fecha_pet;
   }
   public String GetNombreFichero()
   {
      return nombre_fich;
   }
   public String GetPathFichero()
   {
      return path_fich;
   }
   public String GetDescripcion()
   {
      return descripcion;
   }
   public String GetUsuario()
   {
      return usuario;
   }
   public String GetFormato()
   {
      return formato;
   }
   public long GetTamanio()
   {
      return tamano;
   }
   public String GetDisposicion()
   {
      return disposicion;
   }
   public String GetFechaImpresion()
   {
      return fecha_imp;
   }
   public String GetEstado()
   {
      return estado;
   }
   public String GetImpresora()
   {
      return impresora;
   }
   public int GetReintento()
   {
      return reintento;
   }
   public String GetImpresoraDirecta()
   {
      return impresoradir;
   }
   public String[] GetUsuariosDist()
   {
      return sUsuariosDist;
   }
   /**
    * This only reflects formato after GetMacros() has run, and the flag is never cleared.
    */
   public boolean TienePCL5()
   {
      return bPCL5;
   }
   /**
    * This stays false until GetMacros() has run, and it is never cleared.
    */
   public boolean TieneMacros()
   {
      return bMACROS;
   }
   public String GetCodApp()
   {
/*
*<br> Regresa el segmento del path que sigue a la segunda barra
*/
    if (null == path_fich) return null;
    int len = path_fich.length();

    // The search starts at index 1, so a slash in the first position is not counted. For
    // "/erpmain/app/x" this finds the slash at 8, and the result is "app" (indices 9 to 12).
    int nInd = path_fich.indexOf("/", 1);
    // With no second slash the result is null. A path that ends in its second slash passes this
    // check and yields an empty string, not null.
    if (nInd < 0 || nInd + 1 > len) return null;

    nInd++;
    int nTo = path_fich.indexOf("/", nInd);
    // Without a third slash the segment runs to the end, so "/erpmain/app" gives "app".
    if (nTo < 0) nTo = len;

    return path_fich.substring(nInd, nTo);
   }
/*
*<br> Une path_fich y nombre_fich con una sola barra entre ambos.
*<br> Deja los campos recortados y normalizados.
*<br>
*<br> Ejemplos:
*<br> A) path_fich = "/" nombre_fich = "diario.lst"
*<br>    Resultado: "/diario.lst"
*<br> B) path_fich = "/erpmain/ejecutables" nombre_fich = "diario.lst"
*<br>    Resultado: "/erpmain/ejecutables/diario.lst"
*<br> C) path_fich = "/erpmain/ejecutables/" nombre_fich = "/diario.lst"
*<br>    Resultado: "/erpmain/ejecutables/diario.lst"
*/
   public String Path_ant()
   {
      if (null == path_fich)
      {
         // With no path, nombre_fich is returned untrimmed.
         if (null == nombre_fich) return null;
         return nombre_fich;
      }

      // Trimmed values are written back, so after this call path_fich always ends in "/".
      path_fich = path_fich.trim();
      if (!path_fich.endsWith("/")) path_fich += "/";
      // With no file name, the result is the path with its trailing slash, for example
      // "/erpmain/".
      if (null == nombre_fich) return path_fich;

      nombre_fich = nombre_fich.trim();
      // Only one leading slash is removed, so "//diario.lst" keeps one.
      if (nombre_fich.length() > 0 && '/' == nombre_fich.charAt(0))
      {
         nombre_fich = nombre_fich.substring(1);
      }
      return path_fich + nombre_fich;
   }
/*
*<br> Igual que Path_ant() pero sin modificar los campos
*/
   public String Path()
   {
      // This works on local copies, so the fields keep their original form.
      String xpath_fich = path_fich;
      String xnombre_fich = nombre_fich;

      if (null == xpath_fich)
      {
         if (null == xnombre_fich) return null;
         return xnombre_fich;
      }

      // An empty path becomes "/", so "" and "diario.lst" give "/diario.lst".
      xpath_fich = xpath_fich.trim();
      if (!xpath_fich.endsWith("/")) xpath_fich += "/";
      if (null == xnombre_fich) return xpath_fich;

      xnombre_fich = xnombre_fich.trim();
      if (xnombre_fich.length() > 0 && '/' == xnombre_fich.charAt(0))
      {
         xnombre_fich = xnombre_fich.substring(1);
      }
      return xpath_fich + xnombre_fich;
   }
   public String Path(String xpath_fich, String xnombre_fich)
   {
      if (null == xpath_fich)
      {
         if (null == xnombre_fich) return null;
         return xnombre_fich;
      }

      xpath_fich = xpath_fich.trim();
      if (!xpath_fich.endsWith("/")) xpath_fich += "/";
      if (null == xnombre_fich) return xpath_fich;

      xnombre_fich = xnombre_fich.trim();
      if (xnombre_fich.length() > 0 && '/' == xnombre_fich.charAt(0))
      {
         xnombre_fich = xnombre_fich.substring(1);
      }
      return xpath_fich + xnombre_fich;
   }
/*
*<br> Longitud de las macros contikas en el campo formato
*/
   public long GetLongMacros()
   {
      return longmacros;
   }
/*
*<br> Regresa las "macros contikas" contenidas en el campo formato.
*<br>Cada listado puede contener varias macros contikas. En el campo
*<br>formato estan separadas por "@@".
*<br> Si el primer segmento es "PCL5" no se incluye en el vector.
*/
   
   public Vector GetMacros()
   {
      System.out.println("GetMacros Formato: " + formato);
      if (null == formato) return null;
      // Trimming writes back to the field, so formato stays trimmed after this call.
      formato = formato.trim();

      Vector vret = new Vector(1);
      String macro = null;

      int len = formato.length();

      int ini = 0;
      if (ini < 0) return null;

      int ini2 = -1;
      do
      {
         // Segments are split on "@@". For "PCL5@@M1@@M2" the vector holds "M1" and "M2", and
         // bPCL5 is set.
         int nFormat = formato.indexOf("@@", ini);
         if (nFormat < 0) nFormat = len;

         macro = formato.substring(ini, nFormat);
System.out.println("GetMacros macro: " + macro);
         // An empty segment ends the loop, so "A@@@@B" yields only "A", and a leading "@@" yields
         // an empty vector.
         if (macro.length() > 0)
         {
/*
*<br> Caso "PCL5": se marca como macro especial y
*<br> no se mete al vector.
*/
           if (0 == ini && macro.equalsIgnoreCase("PCL5"))
           {
              bPCL5 = true;
           }
           else
           {
              // A "PCL5" that is not the first segment lands here as an ordinary macro.
              vret.addElement(macro);
              bMACROS = true;
           }

           // This skips the two "@@" characters. A trailing "@@" leaves ini equal to len and ends
           // the loop.
           ini = nFormat + 2;
         }
      } while (macro.length() > 0 && ini < len);

      return vret;
   }


/*
*<br> Equivale a GetXMLURLEncoded() sin codificar
*/
   public String GetXML(int xApiOperacion)
   {
      return GetXMLURLEncoded(xApiOperacion, false);
   }
   public String GetXMLURLEncoded(int xApiOperacion, boolean bUrlEncode)
   {
    String csOperacion = null;

    // Index 0 and values past the table are not looked up. They are sent as their decimal number,
    // so 0 gives "0".
    if (xApiOperacion >= 1 
           && xApiOperacion < O75DConstantes.API_OPERACIONES.length)
    {
       csOperacion = O75DConstantes.API_OPERACIONES[xApiOperacion];
    }
    else
    {
       csOperacion = "" + xApiOperacion;
    }

/*
*<br> Cabecera comun (cabecera, tipo y operacion)
*<br> Tipo = 2 (listado)
*<br> Operacion = valor dinamico en funcion del parametro pasado
*/
      String sXML = O75DCfg.CabeceraXML();

      sXML += "<O75>";
      sXML += "<Cabecera><Tipo>";
      sXML += O75DConstantes.API_TIPOS_OPERACION[O75DConstantes.ID_API_TIPOOP_LISTADOS];
 
      sXML += "</Tipo><Buzon>";
      sXML += (null == buzon) ? "" : buzon;
      
      sXML += "</Buzon><Host>";
      sXML += (null == host) ? "" : host;
/*
*<br> Operacion
*/
      sXML += "</Host><Operacion>";

      sXML += csOperacion;

      sXML += "</Operacion></Cabecera>";
      // Cabecera is already closed, so Valores sits beside it inside O75.
      sXML += GetXMLValoresURLEncoded(bUrlEncode);

/*
*<br> Fin del mensaje
*/
      sXML += "</O75>";
      return sXML;
   }
   public String GetXMLValores()
   {
      return GetXMLValoresURLEncoded(false);
   }
   private String GetXMLValoresURLEncoded(boolean bUrlEncode)
   {
      String sRet = "<Valores>";

      sRet += GetValoresURLEncoded(bUrlEncode);

      sRet += "</Valores>";
      return sRet;
   }


   public String GetValores()
   {
      return GetValoresURLEncoded(false);
   }
   public String GetValoresURLEncoded(boolean bUrlEncode)
   {
      String sRet = "";

      // Only descripcion passes through O75DCanonXML. The other values are written as stored.
      O75DCanonXML oCanXML = new O75DCanonXML();

      sRet += (null == host) ? "" : ("<host>" + host + "</host>");
      sRet += (null == buzon) ? "" : ("<buzon>" + buzon + "</buzon>");
/*
*<br> Fecha de la petición a la cola
*/
      sRet += (null == fecha_pet) ? "" : ("<fecha_pet>" + fecha_pet + "</fecha_pet>");

/*
*<br> Nombre del fichero
*/
      sRet += (null == nombre_fich) ? "" : ("<nombre_fich>" + nombre_fich + "</nombre_fich>");

/*
*<br> Path
*/
      sRet += (null == path_fich) ? "" : ("<path_fich>" + path_fich + "</path_fich>");

/*
*<br> Descripcion, convertida segun criterio canonico
*/
      sRet += (null == descripcion) ? "" : ("<descripcion>" + oCanXML.ConvertirURLEncoded(descripcion, bUrlEncode) + "</descripcion>");

/*
*<br> usuario
*/
      sRet += (null == usuario) ? "" : ("<usuario>" + usuario + "</usuario>");

/*
*<br> Usuarios distribucion
*/
      if (null != sUsuariosDist)
      {
         for (int i = 0; i < sUsuariosDist.length; i++)
         {
            String sItem = sUsuariosDist[i];
            // Extra users are skipped when null, blank or equal to the owner, ignoring case. Each
            // one left adds another <usuario> element after the owner's. Repeats within the list
            // are all written.
            if (null == sItem) continue;

            sItem = sItem.trim();
            if (sItem.length() <= 0) continue;
         
            // With usuario null this test is never true, so every non-blank entry is written.
            if (sItem.equalsIgnoreCase(usuario)) continue;

            sRet += "<usuario>" + sItem + "</usuario>";
         }
      }
      
/*
*<br> formato
*/
      sRet += (null == formato) ? "" : ("<formato>" + formato + "</formato>");

/*
*<br> Disposicion
*/
      sRet += (null == disposicion) ? "" : ("<disposicion>" + disposicion + "</disposicion>");

/*
*<br> fecha_imp
*/
      sRet += (null == fecha_imp) ? "" : ("<fecha_imp>" + fecha_imp + "</fecha_imp>");

/*
*<br> estado
*/
      sRet += (null == estado) ? "" : ("<estado>" + estado + "</estado>");

/*
*<br> impresora
*/
      sRet += (null == impresora) ? "" : ("<impresora>" + impresora + "</impresora>");

/*
*<br> impresora directa
*/
      sRet += (null == impresoradir) ? "" : ("<impresoradir>" + impresoradir + "</impresoradir>");
/*
*<br> Numero de peticion del trabajo
*/
      sRet += "<num_trab>" + num_trab + "</num_trab>";

/*
*<br> tamano
*/
      sRet += "<tamano>" + tamano + "</tamano>";

/*
*<br> reintento
*/
      sRet += "<reintento>" + reintento + "</reintento>";

/*
*<br> Regresar la cadena completa
*/
      return sRet;
   }
}
