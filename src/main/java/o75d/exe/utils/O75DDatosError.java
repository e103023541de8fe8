package o75d.exe.utils;

/*
 * El objeto DatosError es un APIobjeto... asi que va a estar aqui
 */
public class O75DDatosError
{
  public int    cod   = 0;          // codigo interno del error
  public int    codsql= 0;          // codigo sql
  public String dec   = null;       // descripcion corta
  public String dee   = null;       // descripcion extendida del error
  public String motivo = null;      // motivo cuando es error del api

  /**
   * Package-private, so only classes in o75d.exe.utils can create one. codsql and motivo stay 0
   * and null until assigned directly.
   */
  O75DDatosError ( int iCod, String sDesCorta, String sDesEx )
  {
    cod = iCod;
    dec = sDesCorta;
    dee = sDesEx;
  }

} // public class O75DDatosError
