/*
 * Checks the SQL text and the selection lists that O75DServidor, O75DBuzon and O75DUsuarioBuzon
 * build. Single quotes in strings are doubled, unset strings are written as null, and the GETALTA
 * XML marks with selected the entry whose code matches the object's own.
 */
package o75d.exe.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Vector;

import org.junit.jupiter.api.Test;

class O75DMantenimientoTest
{
	@Test
	void servidorSQL()
	{
		O75DServidor svr = new O75DServidor();
		svr.SetCodigo(4);
		svr.SetAlias("O'Neil");
		svr.SetEstado(1);
		// O'Neil is written as 'O''Neil', and the unset tnsnames, descservidor and servidork31 are
		// written as null.
		assertEquals("insert into servidores(codservidor,alias,tnsnames,descservidor,activo,dblink,servidork31) values(4,'O''Neil', null ,null,1,'O''Neil',null)", svr.GetStrInsert());
		assertEquals(" update servidores set alias='O''Neil' , tnsnames=null, descservidor=null, activo=1, dblink='O''Neil',servidork31=null where codservidor=4", svr.GetStrUpdate());
		assertEquals(" delete from servidores where codservidor=4", svr.GetStrDelete());
	}

	@Test
	void buzonConServidorSeleccionadoYSQL()
	{
		O75DServidor s1 = new O75DServidor();
		s1.SetCodigo(1);
		s1.SetDescripcion("uno & <1>");
		O75DServidor s2 = new O75DServidor();
		s2.SetCodigo(2);
		s2.SetDescripcion("dos");
		Vector<O75DServidor> servidores = new Vector<O75DServidor>();
		servidores.add(s1);
		servidores.add(s2);
		O75DBuzon buz = new O75DBuzon("B'1", "d", "maq");
		buz.SetCodbuzon(5);
		buz.SetCodservidor(2);
		buz.SetServidores(servidores);
		String xml = buz.GetXML("GETALTA");
		// Server 2 matches codservidor 2 and is the only one marked selected. Descriptions are
		// escaped, and each element is followed by a newline.
		assertTrue(xml.contains("<servidor>\n<codigo>1</codigo>\n<descripcion>uno &amp; &lt;1&gt;</descripcion>\n</servidor>\n"
			+ "<servidor>\n<selected>1</selected>\n<codigo>2</codigo>\n<descripcion>dos</descripcion>\n</servidor>"), xml);
		// direccion is written in upper case, the buzon code goes into the column servidor, and
		// the server code goes into codservidor.
		assertEquals(" insert into buzones(servidor,codservidor,basedatos,direccion,nomservidor,odbcdsn) values(5,2 ,'B''1','MAQ','d',null)", buz.GetStrInsert());
		assertEquals(" update buzones set basedatos='B''1' ,direccion='MAQ' ,nomservidor='d' ,odbcdsn=null ,codservidor=2 where servidor=5", buz.GetStrUpdate());
	}

	@Test
	void usuarioConBuzonSeleccionadoYSQL()
	{
		O75DBuzon b1 = new O75DBuzon("B1", "uno & <1>", null);
		b1.SetCodbuzon(5);
		O75DBuzon b2 = new O75DBuzon("B2", "dos", null);
		b2.SetCodbuzon(6);
		Vector<O75DBuzon> buzones = new Vector<O75DBuzon>();
		buzones.add(b1);
		buzones.add(b2);
		O75DUsuarioBuzon usu = new O75DUsuarioBuzon();
		usu.SetCodbuzon(5);
		usu.SetUsuario("d'Ana");
		// SetDefecto trims " 1" to "1", which GETALTA writes as defecto and the insert writes as
		// '1'.
		usu.SetDefecto(" 1");
		usu.SetBuzones(buzones);
		String xml = usu.GetXML("GETALTA");
		assertTrue(xml.contains("<defecto>1</defecto>\n<buzones>\n<buzon>\n<selected>1</selected>\n<codigo>5</codigo>\n<descripcion>uno &amp; &lt;1&gt;</descripcion>\n</buzon>\n"
			+ "<buzon>\n<codigo>6</codigo>\n<descripcion>dos</descripcion>\n</buzon>"), xml);
		assertEquals(" insert into usuarios(servidor,usuario,defecto) values(5,'d''Ana' ,'1')", usu.GetStrInsert());
		assertEquals(" delete from usuarios where servidor=5 and usuario='d''Ana'", usu.GetStrDelete());
		usu.SetUsuario(null);
		usu.SetDefecto("0");
		// With a null user, the select uses "is null", and defecto "0" is written as null in the
		// update.
		assertEquals(" select defecto from usuarios where servidor=5 and usuario is null", usu.GetStrSelect());
		assertEquals(" update usuarios set servidor=5, usuario=null, defecto=null where servidor=5 and usuario=null", usu.GetStrUpdate());
	}
}
