/*
 * Escapes text for XML: Convertir walks the bytes of the text and replaces <, >, &, the double
 * quote and the byte values 27, 13, 10 and 9 with entity references. Every other byte is copied
 * unchanged, and a String is built from the result. ConvertirURLEncoded can URL-encode that output
 * as well. Output goes into buffaux, which ComprobarBuffer grows before each write; because the
 * read and write positions and both buffers live in fields, calls on one object must not overlap.
 */
package o75d.exe.utils;

import java.net.URLEncoder;

//
//
// Esta clase canoniza un XML
//
//
public class O75DCanonXML 
{
	/**
	 * Kept between calls and only ever grows; j marks how many bytes the current call has written
	 * into it.
	 */
	private byte   buffaux[] = new byte[O75DConstantes.MAX_BUFF]; 
	private byte   bufstrin[];
	private int    maxaux;
	private int    i;
	private int    j;
	private int    maxbuf = O75DConstantes.MAX_BUFF;
	private int    veces = 0;
	
	//  Actualiza el buffer de trabajo
	private void ComprobarBuffer ( int longitud ) 
	{
		byte  buf[];

		// A new buffer is made once the needed length reaches maxbuf: with j at 2046, a '<' asks
		// for 2050, so veces becomes 1 and maxbuf becomes 2048 + 500 = 2548. One 500-byte step is
		// always enough, because no single write needs more than 6 bytes.
		if ( longitud < maxbuf )
			return;

		veces++; 
		maxbuf = O75DConstantes.MAX_BUFF + veces * 500;

		buf = new byte[maxbuf];
		// The j bytes written so far are copied out and back so they survive the reallocation of
		// buffaux.
		for ( int k = 0; k < j; k++ )
			buf[k] = buffaux[k];

		buffaux = new byte[maxbuf]; 

		for ( int k = 0; k < j; k++ )
			buffaux[k] = buf[k];

		return;
	}

	//  Conviertir texto
	public String Convertir ( String texto )
	{
		if ( null == texto )
			return null;

		// The bytes come from the platform default charset, and the returned String is decoded
		// with that same charset.
		bufstrin = texto.getBytes();
		maxaux = bufstrin.length;

		j = 0; 
		i = 0;
		while ( i < maxaux ) 
		{
			switch ( bufstrin[i] )
			{
			case '<':		// Code 60 --- &lt;
				// Comprobar que cabe
				ComprobarBuffer ( j + 4 );

				buffaux[j++] = '&';
				buffaux[j++] = 'l';
				buffaux[j++] = 't'; 
				buffaux[j++] = ';'; 
				
				break;
			case '>':		//Code 62 ---&gt;
				ComprobarBuffer ( j + 4 );

				buffaux[j++] = '&';
				buffaux[j++] = 'g';
				buffaux[j++] = 't';
				buffaux[j++] = ';';

				break;
			case '&':		//Code 38 ---&amp;
				ComprobarBuffer ( j + 5 );

				buffaux[j++] = '&';
				buffaux[j++] = 'a';
				buffaux[j++] = 'm';
				buffaux[j++] = 'p';
				buffaux[j++] = ';';

				break;
			case '"':		//Code 34 ---&quot;
				ComprobarBuffer ( j + 6 );

				buffaux[j++] = '&';
				buffaux[j++] = 'q';
				buffaux[j++] = 'u';
				buffaux[j++] = 'o';
				buffaux[j++] = 't';
				buffaux[j++] = ';';

				break;
			case 27:		//Code 27 ---&#27;
				ComprobarBuffer ( j + 5 );

				buffaux[j++] = '&';
				buffaux[j++] = '#';
				buffaux[j++] = '2';
				buffaux[j++] = '7';
				buffaux[j++] = ';';

				break;
			case 13:		//Code 13 ---&#13;
				ComprobarBuffer ( j + 5 );

				buffaux[j++] = '&';
				buffaux[j++] = '#';
				buffaux[j++] = '1';
				buffaux[j++] = '3';
				buffaux[j++] = ';';

				break;
			case 10:		//Code 10 ---&#10;
				ComprobarBuffer ( j + 5 );

				buffaux[j++] = '&';
				buffaux[j++] = '#';
				buffaux[j++] = '1';
				buffaux[j++] = '0';
				buffaux[j++] = ';';

				break;
			case 9:			//Code 9 --- &#9;
				ComprobarBuffer ( j + 4 );

				buffaux[j++] = '&';
				buffaux[j++] = '#';
				buffaux[j++] = '9';
				buffaux[j++] = ';';

				break;
			default:
				ComprobarBuffer ( j + 1 );

				buffaux[j++] = bufstrin[i];

				break;
			} // switch de tratamiento

			i++;
		}

		return new String (buffaux, 0, j);
	}

	//  Conviertir texto
	public String ConvertirURLEncoded ( String texto, boolean bEncode )
	{
		String  url = null;
		String  conv = null; // version canonizada del texto

		conv = Convertir ( texto );
		if ( bEncode )
		{
			// A null text gives null whether or not encoding is asked for; the one-argument
			// URLEncoder.encode uses the platform default encoding.
			if ( conv != null )
				url = URLEncoder.encode( conv );
		}
		else
			url = conv;

		return url;
	}
} // public class O75DCanonXML
