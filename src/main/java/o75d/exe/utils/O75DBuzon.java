package o75d.exe.utils;

import java.util.Vector;

public class O75DBuzon
{

	private String Buzon=null;
	private String Descripcion=null;
	private String Maquina=null;
	private boolean Defecto=false;

	private	long codbuzon=0;
	private	long codservidor=0;
	private String odbcdsn=null;
	private String servidork31=null;
	private String sDBLink=null;

	private String svr_alias=null;
	private String svr_descservidor=null;
	private int svr_activo=0;

	private Vector servidores=null;


	public O75DBuzon()
	{
	}

	public O75DBuzon(String sBuzonIn, String sDescripcionIn, String sMaquinaIn)
	{
		Buzon=sBuzonIn;
		Descripcion=sDescripcionIn;
		if(null!=sMaquinaIn)
		{
			Maquina=sMaquinaIn.toUpperCase();
		}
		else
		{
			Maquina=null;
		}
	}

	public void SetCodbuzon(long codbuzonIn)
	{
		codbuzon=codbuzonIn;
	}

	public void SetCodservidor(long codservidorIn)
	{
		codservidor=codservidorIn;
	}

	public void SetOdbcdsn(String sOdbcdsnIn)
	{
		odbcdsn=sOdbcdsnIn;
	}

	public void SetServidores(Vector vServidoresIn)
	{
		servidores=vServidoresIn;
	}

	public void SetServidorK31(String sServidork31In)
	{
		servidork31=sServidork31In;
	}

	public String GetServidorK31()
	{
		return servidork31;
	}

	public void SetDBLink(String sDBLinkIn)
	{
		sDBLink=sDBLinkIn;
	}

	public String GetDBLink()
	{
		return sDBLink;
	}


	public Vector GetServidores()
	{
		return servidores;
	}

	public long GetCodbuzon()
	{
		return codbuzon;
	}

	public long GetCodservidor()
	{
		return codservidor;
	}

	public String GetOdbcdsn()
	{
		return odbcdsn;
	}

	public void SetBuzon(String sBuzonIn)
	{
		Buzon=sBuzonIn;
	}

	public void SetDefecto(boolean bDefecto)
	{
		Defecto=bDefecto;
	}

	public void SetDefecto()
	{
		Defecto=true;
	}

	public void SetSvrAlias(String sSvrAliasIn)
	{
		svr_alias=sSvrAliasIn;
	}

	public void SetSvrDescservidor(String sSvrDescservidor)
	{
		svr_descservidor=sSvrDescservidor;
	}

	public void SetSvrActivo(int nSvrActivo)
	{
		svr_activo=nSvrActivo;
	}

	public String GetSvrAlias()
	{
		return svr_alias;
	}

	public String SetSvrDescservidor()
	{
		return svr_descservidor;
	}

	public int SetSvrActivo()
	{
		return svr_activo;
	}

	public void SetDefecto(String sDefecto)
	{
		if(null!=sDefecto)
		{
			sDefecto=sDefecto.trim();
			if(0<sDefecto.length())
			{
				if('1'==sDefecto.charAt(0))
				{
					Defecto=true;
				}
				else
				{
					Defecto=false;
				}
			}
			else
			{
				Defecto=false;
			}
		}
		else
		{
			Defecto=false;
		}
	}

	public void O75QuitarDefecto()
	{
		Defecto=false;
	}

	public String GetBuzon()
	{
		return Buzon;
	}

	public void SetDescripcion(String sDescripcionIn)
	{
		Descripcion=sDescripcionIn;
	}

	public String GetDescripcion()
	{
		return Descripcion;
	}

	public void SetMaquina(String sMaquinaIn)
	{
		if(null!=sMaquinaIn)
		{
			Maquina=sMaquinaIn.toUpperCase();
		}
		else
		{
			Maquina=null;
		}
	}

	public String GetMaquina()
	{
		return Maquina;
	}

	public boolean O75EsDefecto()
	{
	    return Defecto;
	}

	public boolean O75DBuzonValido()
	{
	    return ((null!=Buzon) && (null!=Descripcion) && (null!=Maquina));
	}

	public String GetXML(String sOperacionIn)
	{
		String sXMLDatos=O75DCfg.CabeceraXML();
		// Inicio de datos
		sXMLDatos=new StringBuffer().append(sXMLDatos).append("<O75>\n").toString();
		// Cabecera
		sXMLDatos=new StringBuffer().append(sXMLDatos).append("<Cabecera>\n").toString();
		// Operacion
		sXMLDatos=new StringBuffer().append(sXMLDatos).append("<Operacion>").append(sOperacionIn).append("</Operacion>\n").toString();
		// Tipo
		sXMLDatos=new StringBuffer().append(sXMLDatos).append("<Tipo>BUZONES</Tipo>\n").toString();
		// Fin de Cabecera
		sXMLDatos=new StringBuffer().append(sXMLDatos).append("</Cabecera>\n").toString();
		// Inicio de Valores
		sXMLDatos=new StringBuffer().append(sXMLDatos).append("<Valores>\n").toString();

		// Los textos se escapan con O75DCanonXML para que el XML sea valido
		O75DCanonXML canon=new O75DCanonXML();
		// codbuzon
		if(0!=codbuzon)
		{
			sXMLDatos=new StringBuffer().append(sXMLDatos).append("<codbuzon>").append(codbuzon).append("</codbuzon>\n").toString();
		}
		// Buzon
		if(null!=Buzon)
		{
			sXMLDatos=new StringBuffer().append(sXMLDatos).append("<buzon>").append(canon.Convertir(Buzon)).append("</buzon>\n").toString();
		}
		// Descripcion
		if(null!=Descripcion)
		{
			sXMLDatos=new StringBuffer().append(sXMLDatos).append("<descbuzon>").append(canon.Convertir(Descripcion)).append("</descbuzon>\n").toString();
		}
		// codservidor
		if(0!=codservidor)
		{
			sXMLDatos=new StringBuffer().append(sXMLDatos).append("<codservidor>").append(codservidor).append("</codservidor>\n").toString();
		}
		// odbcdsn
		if(null!=odbcdsn)
		{
			sXMLDatos=new StringBuffer().append(sXMLDatos).append("<odbcdsn>").append(canon.Convertir(odbcdsn)).append("</odbcdsn>\n").toString();
		}
		// servidores
		if(null!=servidores)
		{
			sXMLDatos=new StringBuffer().append(sXMLDatos).append("<servidores>\n").toString();
			for(int i=0; i<servidores.size(); i++)
			{
				sXMLDatos=new StringBuffer().append(sXMLDatos).append("<servidor>\n").toString();
				O75DServidor pServidor=(O75DServidor)servidores.get(i);
				if(null!=pServidor)
				{
					// codigo=selected
					if(pServidor.GetCodigo()==codservidor)
					{
						sXMLDatos=new StringBuffer().append(sXMLDatos).append("<selected>").append(1).append("</selected>\n").toString();
					}
					// codigo
					sXMLDatos=new StringBuffer().append(sXMLDatos).append("<codigo>").append(pServidor.GetCodigo()).append("</codigo>\n").toString();
					// descripcion
					sXMLDatos=new StringBuffer().append(sXMLDatos).append("<descripcion>").append(canon.Convertir(pServidor.GetDescripcion())).append("</descripcion>\n").toString();
				}
				sXMLDatos=new StringBuffer().append(sXMLDatos).append("</servidor>\n").toString();
			}
			sXMLDatos=new StringBuffer().append(sXMLDatos).append("</servidores>\n").toString();
		}

		// Fin de Valores
		sXMLDatos=new StringBuffer().append(sXMLDatos).append("</Valores>\n").toString();
		// Fin de datos
		sXMLDatos=new StringBuffer().append(sXMLDatos).append("</O75>\n").toString();
		return sXMLDatos;
	}

	public String GetStrUpdate()
	{
		String trozo=null;
		// Las comillas simples se duplican para no romper el literal SQL
		trozo=(null==Buzon)?("null"):(new StringBuffer().append("'").append(Buzon.replace("'", "''")).append("'").toString());
		String bd=trozo;
		String mt=(null==Maquina)?("null"):(new StringBuffer().append("'").append(Maquina.replace("'", "''")).append("'").toString());
		trozo=(null==Descripcion)?("null"):(new StringBuffer().append("'").append(Descripcion.replace("'", "''")).append("'").toString());
		String ns=trozo;
		trozo=(null==odbcdsn)?("null"):(new StringBuffer().append("'").append(odbcdsn.replace("'", "''")).append("'").toString());
		String od=trozo;
		String sUp=new StringBuffer().append(" update buzones set basedatos=").append(bd).append(" ,direccion=").append(mt).append(" ,nomservidor=").append(ns).append(" ,odbcdsn=").append(od).toString();
		sUp=new StringBuffer().append(sUp).append(" ,codservidor=").append(codservidor).append(" where servidor=").append(codbuzon).toString();
		return sUp;
	}

	public String GetStrInsert()
	{
		String trozo=null;
		// Las comillas simples se duplican para no romper el literal SQL
		trozo=(null==Buzon)?("null"):(new StringBuffer().append("'").append(Buzon.replace("'", "''")).append("'").toString());
		String bd=trozo;
		String mt=(null==Maquina)?("null"):(new StringBuffer().append("'").append(Maquina.replace("'", "''")).append("'").toString());
		trozo=(null==Descripcion)?("null"):(new StringBuffer().append("'").append(Descripcion.replace("'", "''")).append("'").toString());
		String ns=trozo;
		trozo=(null==odbcdsn)?("null"):(new StringBuffer().append("'").append(odbcdsn.replace("'", "''")).append("'").toString());
		String od=trozo;
		// servidor, codservidor,basedatos, direccion, nomservidor, odbcdsn
		String sIn=new StringBuffer().append(" insert into buzones(servidor,codservidor,basedatos,direccion,nomservidor,odbcdsn) values(").append(codbuzon).append(",").append(codservidor).append(" ,").append(bd).append(",").append(mt).append(",").append(ns).append(",").append(od).append(")").toString();
		return sIn;
	}

	public String GetStrDelete()
	{
		String sDel=new StringBuffer().append(" delete from buzones where servidor=").append(codbuzon).toString();
		return sDel;
	}

	public String GetStrSelect()
	{
		String sSel=" select b.servidor ,b.codservidor,b.basedatos,b.nomservidor,b.odbcdsn, s.alias,s.descservidor,s.activo from buzones b, servidores s where b.codservidor=s.codservidor(+) and servidor=";
		sSel=new StringBuffer().append(sSel).append(codbuzon).toString();
		return sSel;
	}

}
