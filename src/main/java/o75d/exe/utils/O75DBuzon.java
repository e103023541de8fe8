/*
 * Holds one mailbox's data and turns it into two outward forms: an API XML document of type
 * BUZONES, and SQL statements on the buzones table. Setters fill the fields, as the parser's
 * BUZONES branch does, and GetXML and the GetStr builders read them back. GetXML leaves out zero
 * codes and null texts, and the SQL builders write null texts as SQL null. Both the constructor
 * and SetMaquina store Maquina upper-cased.
 */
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

	/**
	 * These fields match the alias, descservidor and activo columns that GetStrSelect selects from
	 * servidores; they change only through their own methods.
	 */
	private String svr_alias=null;
	private String svr_descservidor=null;
	private int svr_activo=0;

	/**
	 * Servers listed in GetXML; each element is cast to O75DServidor there, so an element of any
	 * other type throws ClassCastException.
	 */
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

	/**
	 * This and the next no-argument overload read svr_descservidor and svr_activo; the overloads
	 * that take a parameter write them.
	 */
	public String SetSvrDescservidor()
	{
		return svr_descservidor;
	}

	public int SetSvrActivo()
	{
		return svr_activo;
	}

	/**
	 * Only the first non-blank character matters: " 1", "1" and "10" set true, while "0", "s", an
	 * empty or all-blank string and null set false.
	 */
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

	/**
	 * Validity requires only name, description and machine to be set; the codes and odbcdsn are
	 * not checked.
	 */
	public boolean O75DBuzonValido()
	{
	    return ((null!=Buzon) && (null!=Descripcion) && (null!=Maquina));
	}

	public String GetXML(String sOperacionIn)
	{
		String sXMLDatos=O75DCfg.CabeceraXML();
		// Inicio de datos
		sXMLDatos+="<O75>\n";
		// Cabecera
		sXMLDatos+="<Cabecera>\n";
		// Operacion
		sXMLDatos+="<Operacion>"+sOperacionIn+"</Operacion>\n";
		// Tipo
		sXMLDatos+="<Tipo>BUZONES</Tipo>\n";
		// Fin de Cabecera
		sXMLDatos+="</Cabecera>\n";
		// Inicio de Valores
		sXMLDatos+="<Valores>\n";

		// Los textos se escapan con O75DCanonXML para que el XML sea valido
		O75DCanonXML canon=new O75DCanonXML();
		// codbuzon
		if(0!=codbuzon)
		{
			sXMLDatos+="<codbuzon>"+codbuzon+"</codbuzon>\n";
		}
		// Buzon
		if(null!=Buzon)
		{
			sXMLDatos+="<buzon>"+canon.Convertir(Buzon)+"</buzon>\n";
		}
		// Descripcion
		if(null!=Descripcion)
		{
			sXMLDatos+="<descbuzon>"+canon.Convertir(Descripcion)+"</descbuzon>\n";
		}
		// codservidor
		if(0!=codservidor)
		{
			sXMLDatos+="<codservidor>"+codservidor+"</codservidor>\n";
		}
		// odbcdsn
		if(null!=odbcdsn)
		{
			sXMLDatos+="<odbcdsn>"+canon.Convertir(odbcdsn)+"</odbcdsn>\n";
		}
		// servidores
		if(null!=servidores)
		{
			sXMLDatos+="<servidores>\n";
			for(int i=0; i<servidores.size(); i++)
			{
				sXMLDatos+="<servidor>\n";
				O75DServidor pServidor=(O75DServidor)servidores.get(i);
				// A null entry still produces an empty servidor element.
				if(null!=pServidor)
				{
					// codigo=selected
					if(pServidor.GetCodigo()==codservidor)
					{
						// Marks the server whose code equals this mailbox's codservidor so the
						// receiver can preselect it.
						sXMLDatos+="<selected>1</selected>\n";
					}
					// codigo
					sXMLDatos+="<codigo>"+pServidor.GetCodigo()+"</codigo>\n";
					// descripcion
					sXMLDatos+="<descripcion>"+canon.Convertir(pServidor.GetDescripcion())+"</descripcion>\n";
				}
				sXMLDatos+="</servidor>\n";
			}
			sXMLDatos+="</servidores>\n";
		}

		// Fin de Valores
		sXMLDatos+="</Valores>\n";
		// Fin de datos
		sXMLDatos+="</O75>\n";
		return sXMLDatos;
	}

	public String GetStrUpdate()
	{
		// Las comillas simples se duplican para no romper el literal SQL
		String bd=(null==Buzon)?("null"):("'"+Buzon.replace("'", "''")+"'");
		String mt=(null==Maquina)?("null"):("'"+Maquina.replace("'", "''")+"'");
		String ns=(null==Descripcion)?("null"):("'"+Descripcion.replace("'", "''")+"'");
		String od=(null==odbcdsn)?("null"):("'"+odbcdsn.replace("'", "''")+"'");
		// Buzon goes to basedatos, Maquina to direccion and Descripcion to nomservidor, and
		// codbuzon identifies the row through the servidor column.
		String sUp=" update buzones set basedatos="+bd+" ,direccion="+mt+" ,nomservidor="+ns+" ,odbcdsn="+od;
		sUp+=" ,codservidor="+codservidor+" where servidor="+codbuzon;
		return sUp;
	}

	/**
	 * Uses the same column mapping as GetStrUpdate; the codes are written as plain numbers even
	 * when 0, so an unset codbuzon inserts a row with servidor 0.
	 */
	public String GetStrInsert()
	{
		// Las comillas simples se duplican para no romper el literal SQL
		String bd=(null==Buzon)?("null"):("'"+Buzon.replace("'", "''")+"'");
		String mt=(null==Maquina)?("null"):("'"+Maquina.replace("'", "''")+"'");
		String ns=(null==Descripcion)?("null"):("'"+Descripcion.replace("'", "''")+"'");
		String od=(null==odbcdsn)?("null"):("'"+odbcdsn.replace("'", "''")+"'");
		// servidor, codservidor,basedatos, direccion, nomservidor, odbcdsn
		String sIn=" insert into buzones(servidor,codservidor,basedatos,direccion,nomservidor,odbcdsn) values("+codbuzon+","+codservidor+" ,"+bd+","+mt+","+ns+","+od+")";
		return sIn;
	}

	public String GetStrDelete()
	{
		// Deletes by codbuzon alone, so a codbuzon of 0 targets the row whose servidor is 0.
		String sDel=" delete from buzones where servidor="+codbuzon;
		return sDel;
	}

	public String GetStrSelect()
	{
		// The Oracle (+) marks an outer join, so a mailbox whose codservidor has no row in
		// servidores is still returned, with null alias, descservidor and activo.
		String sSel=" select b.servidor ,b.codservidor,b.basedatos,b.nomservidor,b.odbcdsn, s.alias,s.descservidor,s.activo from buzones b, servidores s where b.codservidor=s.codservidor(+) and servidor=";
		sSel+=codbuzon;
		return sSel;
	}

}
