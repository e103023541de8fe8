/*
 * Holds one row of the usuarios table, linking a user to a mailbox code stored in the servidor
 * column, plus a default flag. GetXML builds an O75 message of type USUARIOS and can add the list
 * of available mailboxes, marking the one that matches codbuzon. The GetStr methods build SQL
 * keyed by servidor and usuario. The default flag is stored as '1' or as SQL null.
 */
package o75d.exe.utils;

import java.util.Vector;

public class O75DUsuarioBuzon
{

	private long codbuzon=0;				//Codigo del buzon (servidor K31)
	private String usuario=null;			//Usuario Web-K31
	private boolean defecto=false;			//True si el buzón es el predeterminado del usuario.
	/**
	 * Elements are cast to O75DBuzon in GetXML. This list is only read there and never reaches the
	 * SQL.
	 */
	Vector buzones=null;					//Vector de buzones para el alta/modificacion de usuarios

	public void SetCodbuzon (long cod)			{codbuzon=cod;}
	public void SetUsuario(String usuario)		{this.usuario=usuario;}
	public void SetDefecto()					{defecto=true;}
	
	/**
	 * Only the first character after trimming counts: " 10" gives true, while "0", "" or null give
	 * false.
	 */
	public void SetDefecto(String s)			
	{
		if (null!=s)
		{
			String _s=s.trim();
			if (0<_s.length() && '1'==_s.charAt(0)) defecto=true;
			else defecto=false;
		}
		else defecto=false;
	}
	
	public void SetBuzones(Vector buzones)		{this.buzones=buzones;}
	
	public long GetCodbuzon() {return codbuzon;}
	public String GetUsuario() {return usuario;}
	public boolean GetDefecto() {return defecto;}
	
	public String GetXML(String operacion)
	{
		String xml=O75DCfg.CabeceraXML();
		xml+="<O75>\n"+
		"<Cabecera>\n"+
		"<Operacion>"+operacion+"</Operacion>\n"+
		"<Tipo>USUARIOS</Tipo>\n"+
		"</Cabecera>\n"+
		"<Valores>\n";
		if (0!=codbuzon) xml+="<codbuzon>"+codbuzon+"</codbuzon>\n";
		// Los textos se escapan con O75DCanonXML para que el XML sea valido
		O75DCanonXML canon=new O75DCanonXML();
		if (null!=usuario) xml+="<usuario>"+canon.Convertir(usuario)+"</usuario>\n";
		// A false default is shown by leaving the element out.
		if (defecto) xml+="<defecto>1</defecto>\n";
		if (null!=buzones)
		{
			xml+="<buzones>\n";
			// A null entry still produces an empty buzon element, so the list keeps one element
			// per entry.
			for (int i=0;i<buzones.size();i++)
			{
				xml+="<buzon>\n";
				O75DBuzon b=(O75DBuzon)buzones.get(i);
				if (null!=b)
				{
					// For example, with codbuzon 5, only the entry whose code is 5 gets selected.
					if (b.GetCodbuzon()==codbuzon) xml+="<selected>1</selected>\n";
					xml+="<codigo>"+b.GetCodbuzon()+"</codigo>\n";
					xml+="<descripcion>"+canon.Convertir(b.GetDescripcion())+"</descripcion>\n";

				}
				xml+="</buzon>\n";
			}
			xml+="</buzones>\n";
		}
		xml+="</Valores>\n"+
		"</O75>\n";
		return xml;
	}
	

	/////
	//
	//Actualización
	//
	/////
	public String GetStrUpdate()
	{
		String usuario_sql = (null==usuario? "null" : literalSQL(usuario));
		// false is stored as SQL null rather than '0'.
		String defecto_sql = (defecto? "'1'" : "null");

		// servidor and usuario are set to the same values the where clause matches on, so in
		// effect only defecto changes.
		String sql=" update usuarios "
		        +  "set servidor="+codbuzon+", "
		        +  "usuario="+usuario_sql+", "
		        +  "defecto="+defecto_sql+" "
		        +  "where servidor="+codbuzon+ " and usuario="+usuario_sql;
		return sql;
	}

	/////
	//
	//insercion
	//
	/////
	public String GetStrInsert()
	{
		String usuario_sql = (null==usuario? "null" : literalSQL(usuario));
		String defecto_sql = (defecto? "'1'" : "null");

		String sql=" insert into usuarios(servidor,usuario,defecto) values("
				  +codbuzon+","+usuario_sql+" ,"+defecto_sql+")";
		return sql;
	}

	/////
	//
	//Eliminación
	//
	/////
	public String GetStrDelete()
	{
		String usuario_sql = (null==usuario? "null" : literalSQL(usuario));

		String sql=" delete from usuarios where servidor="+codbuzon+ " and usuario="+usuario_sql;
		return sql;
	}
	
	public String GetStrSelect()
	{
		// Uses "is null" for a missing user, because "= null" matches no row in SQL.
		String usuario_sql = (null==usuario? " is null" : ("="+literalSQL(usuario)));

		String sql=" select defecto from usuarios where servidor="+codbuzon+ " and usuario"+usuario_sql;
		return sql;
	}

	private static String literalSQL(String s)
	{
		StringBuffer sb=new StringBuffer("'");
		for (int i=0;i<s.length();i++)
		{
			char c=s.charAt(i);
			if ('\''==c) sb.append('\'');
			sb.append(c);
		}
		return sb.append('\'').toString();
	}

}
