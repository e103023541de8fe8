package n38c.exe;

import javax.servlet.http.HttpServletRequest;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * STAND-IN for the XLNets/N38 session client, a sign-in service that is not rebuilt here. It has
 * only the members that O75API calls: it hands back a small session Document with the user that
 * the request carries. It checks and grants nothing.
 */
public class N38API
{
	private HttpServletRequest request = null;

	public N38API(HttpServletRequest request)
	{
		this.request = request;
	}

	/**
	 * Session Document: &lt;n38&gt;&lt;sesion&gt;&lt;usuario&gt;remote user&lt;/usuario&gt;&lt;/sesion&gt;&lt;/n38&gt;
	 */
	public Document n38ItemSesion()
	{
		try
		{
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element sesion = doc.createElement("sesion");
			Element usuario = doc.createElement("usuario");
			usuario.setTextContent(request.getRemoteUser());
			sesion.appendChild(usuario);
			doc.appendChild(doc.createElement("n38")).appendChild(sesion);
			return doc;
		}
		catch (Exception exc)
		{
			return null;
		}
	}
}
