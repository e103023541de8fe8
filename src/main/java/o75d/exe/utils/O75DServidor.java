/*
 * Holds one row of the servidores table, filled through the setters, and turns it either into an
 * XML message or into SQL text. GetXML wraps the fields in an O75 root with a Cabecera naming the
 * operation and type SERVIDORES. The GetStr methods build insert, update, delete and select
 * statements keyed by codservidor. Text values enter SQL through literalSQL, and a null field
 * becomes an unquoted SQL null. Insert and update first copy alias into dblink when dblink is
 * null; that change stays on the object, so a later GetXML also emits dblink.
 */
package o75d.exe.utils;

public class O75DServidor
{

	private long codigo=0;				//Codigo del Servidor
	private String alias=null;			//Alias del servidor
	private String tnsnames=null;		//Cadena tnsnames del servidor
	private String descripcion=null;	//Descripcion del servidor
	private String dblink=null;			//Dblink del servidor
	private String servidork31=null;	//Servidor k31 para pdfs
	private int estado=0;				//Estado activo/desactivado del servidor

	public void SetCodigo (long cod)			{codigo=cod;}
	public void SetAlias(String alias)			{this.alias=alias;}
	public void SetTnsnames(String tnse)		{tnsnames=tnse;}
	public void SetDescripcion(String desc)		{descripcion=desc;}
	public void SetEstado(int estado)			{this.estado=estado;}
	public void SetDBLink(String dblink)		{this.dblink=dblink;}
	public void SetServidorK31(String sk31)		{servidork31=sk31;}
	
	
	public long GetCodigo(){return codigo;}
	public String GetAlias(){return alias;}
	public String GetTnsnames(){return tnsnames;}
	public String GetDescripcion(){return descripcion;}
	public int GetEstado(){return estado;}
	public String GetDBLink(){return dblink;}
	public String GetServidorK31(){return servidork31;}
	
	
	public String GetXML(String operacion)
	{
		String xml=O75DCfg.CabeceraXML();
		xml+="<O75>\n"+
		"<Cabecera>\n"+
		"<Operacion>"+operacion+"</Operacion>\n"+
		"<Tipo>SERVIDORES</Tipo>\n"+
		"</Cabecera>\n"+
		"<Valores>\n";
		// A codigo of 0, the default, counts as not set and is left out; each text field below is
		// likewise left out when null.
		if (0l!=codigo) xml+="<codservidor>"+codigo+"</codservidor>\n";
		// Los textos se escapan con O75DCanonXML para que el XML sea valido
		O75DCanonXML canon=new O75DCanonXML();
		if (null!=alias) xml+="<alias>"+canon.Convertir(alias)+"</alias>\n";
		if (null!=tnsnames) xml+="<tnsnames>"+canon.Convertir(tnsnames)+"</tnsnames>\n";
		if (null!=descripcion) xml+="<descservidor>"+canon.Convertir(descripcion)+"</descservidor>\n";
		if (null!=dblink) xml+="<dblink>"+canon.Convertir(dblink)+"</dblink>\n";	
		if (null!=servidork31) xml+="<servidork31>"+canon.Convertir(servidork31)+"</servidork31>\n";	
		// activo is always written, even when estado is still 0.
		xml+="<activo>"+estado+"</activo>\n";	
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
		// This assignment changes the field itself, not just this statement, so the copied alias
		// persists after the call.
		if (null==dblink) dblink=alias;
		String alias_sql=(null==alias?"null":literalSQL(alias));
		String tnsnames_sql=(null==tnsnames?"null":literalSQL(tnsnames));
		String descripcion_sql=(null==descripcion?"null":literalSQL(descripcion));
		String dblink_sql=(null==dblink?"null":literalSQL(dblink));
		String servidork31_sql=(null==servidork31?"null":literalSQL(servidork31));	

		// codigo and estado are numbers concatenated as they are; only the row whose codservidor
		// equals codigo is updated.
		String sql=" update servidores "
		        +  "set alias="+alias_sql+" , "
		        +  "tnsnames="+tnsnames_sql+", "
		        +  "descservidor="+descripcion_sql+", "
		        +  "activo="+estado+", "
		        +  "dblink="+dblink_sql+","
		        +  "servidork31="+servidork31_sql+" "
		        +  "where codservidor="+codigo;
		return sql;
	}

	/////
	//
	//insercion
	//
	/////
	public String GetStrInsert()
	{
		if (null==dblink) dblink=alias;
		String alias_sql=(null==alias?"null":literalSQL(alias));
		String tnsnames_sql=(null==tnsnames?"null":literalSQL(tnsnames));
		String descripcion_sql=(null==descripcion?"null":literalSQL(descripcion));
		String dblink_sql=(null==dblink?"null":literalSQL(dblink));
		String servidork31_sql=(null==servidork31?"null":literalSQL(servidork31));		

		// The values follow the same column order as the list above, so adding a column means
		// adding it in both places.
		String sql="insert into servidores(codservidor,alias,tnsnames,descservidor,activo,dblink,servidork31) values("
				  +codigo+","+alias_sql+", "+tnsnames_sql+" ,"+descripcion_sql+","+estado+","+dblink_sql +","+servidork31_sql+")";
		return sql;
	}

	/////
	//
	//Eliminación
	//
	/////
	public String GetStrDelete()
	{
		// With codigo left at 0, this targets rows whose codservidor is 0.
		String sql=" delete from servidores where codservidor="+codigo;
		return sql;
	}

	public String GetStrSelect()
	{
		// The column order matches the insert's column list.
		String sql=" select codservidor,alias,tnsnames,descservidor,activo,dblink,servidork31 from servidores where codservidor="+codigo;
		return sql;
	}

	/**
	 * Wraps s in single quotes and doubles each quote inside it, so a'b becomes 'a''b'. s must not
	 * be null, so callers check for null first.
	 */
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
