package o75d.exe.utils;

public class O75DResultado
{  
	private String o75desc="";			//Comentario del error asociado
	private int codigo=0;				//Codigo del error
	private int coderrsql=0;			//Codigo del error SQL asociado
	private O75DDatosError er=null;		//Objeto error Datos
	
	////////////
	//
	// Constructor Componente de Resultados (Errores)
	//
	////////////
	public O75DResultado					
	(int codigo,				//Codigo de error
	 String desc				//Comentario opcional
	)
	{
		this.codigo=codigo;
		// Null is stored as an empty string, so GetMotivo never returns null.
		if (null==desc) this.o75desc="";
		else this.o75desc=desc;
		// Non-negative codes are looked up in the general error table; negative codes in the API
		// table.
		if (this.codigo>=0) er=O75DErrores.getError(codigo);
		else er=O75DErrores.getErrorAPI(codigo);
	}
	
	public String GetDec(){
		return er.dec;
	}
	
	public String GetDee(){
		return er.dee;
	}
	
	public String GetMotivo(){
		return o75desc;
	}
	
	public int GetCodigoError(){
		return codigo;
	}
	
	public int GetCodigoErrorSQL(){
		return coderrsql;
	}
}
