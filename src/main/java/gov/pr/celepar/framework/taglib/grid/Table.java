/*
 * Builds an HTML table from a collection and prints it when the tag ends. doStartTag clears the
 * per-use state. Column objects are then added to colunas, and doEndTag turns them into a header
 * row and one row per collection element. Row values are read through Reflexao using the property
 * paths in atributoId, and %1, %2, … in links, onClick and value texts are replaced with them. The
 * finished buffer then goes through MessageFormat, which fills {0} and {1} with the first and last
 * row ids.
 */
package gov.pr.celepar.framework.taglib.grid;

import gov.pr.celepar.framework.util.Pagina;
import gov.pr.celepar.framework.util.Reflexao;

import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Table extends BodyTagSupport
{
	private static final long serialVersionUID = 1L;
	private static Log logger = LogFactory.getLog(Table.class);
	
	private String classTable;
	private String classTitulo;
	private String classLinha1;
	private String classLinha2;
	
	/**
	 * Holds all markup until doEndTag ends. Because it is used as a MessageFormat pattern, any
	 * literal ' or { written here must be doubled or encoded.
	 */
	protected StringBuffer out;
	protected Collection collection;
	/**
	 * Order here is column order for both header and data cells. Entries that are not ActionBean,
	 * CampoBean or CheckBoxBean produce no header cell, and in data rows only a line break.
	 */
	protected List<Object> colunas;
	/**
	 * Comma-separated property paths. The first gives each row's id, and the j-th (1-based)
	 * replaces %j in links, onClick and value texts.
	 */
	protected String atributoId;
	protected String painel;
	
	/**
	 * Filled from atributoId at the start of doEndTag. Names are trimmed at each use, so "codigo,
	 * pessoa.nome" works.
	 */
	private String[] atributos;
	
	protected Pagina pagina;	

	public String getClassTable()
	{
		return classTable;
	}

	public void setClassTable(String classTable)
	{
		this.classTable = classTable;
	}

	public String getClassTitulo()
	{
		return classTitulo;
	}

	public void setClassTitulo(String classTitulo)
	{
		this.classTitulo = classTitulo;
	}

	public String getClassLinha1()
	{
		return classLinha1;
	}

	public void setClassLinha1(String classLinha1)
	{
		this.classLinha1 = classLinha1;
	}

	public String getClassLinha2()
	{
		return classLinha2;
	}

	public void setClassLinha2(String classLinha2)
	{
		this.classLinha2 = classLinha2;
	}

	public StringBuffer getOut()
	{
		return out;
	}

	public void setOut(StringBuffer out)
	{
		this.out = out;
	}

	public Collection getCollection()
	{
		return collection;
	}

	public void setCollection(Collection collection)
	{
		this.collection = collection;
	}
	
	public List<Object> getColunas()
	{
		return colunas;
	}

	public void setColunas(List<Object> colunas)
	{
		this.colunas = colunas;
	}

	public String getAtributoId()
	{
		return atributoId;
	}

	public void setAtributoId(String atributoId)
	{
		this.atributoId = atributoId;
	}

	public String getPainel()
	{
		return painel;
	}

	public void setPainel(String painel)
	{
		this.painel = painel;
	}
	
	protected Pagina getPagina()
	{
		return pagina;
	}

	protected void setPagina(Pagina pagina)
	{
		this.pagina = pagina;
	}

	
	/**
	 * Clears what the previous use of this handler built, so columns and output don't carry over.
	 * The style attributes are not cleared here.
	 */
	public int doStartTag() throws JspException
	{
		collection = null;
		colunas = new ArrayList<Object>();
		atributoId = null;
		painel = null;
		out = new StringBuffer();
		atributos = null;
		return super.doStartTag();
	}
	
	public int doEndTag() throws JspException
	{
		Object idPrimeiro = null;
		Object idUltimo = null;
		atributos = atributoId.split(",");
		// The panel markup is written both above and below the table.
		if(painel != null && !painel.equals("")){
			out.append(painel);
		}
		out.append("<table id=\"list_tabela\" cellspacing=\"0\" width=\"100%\"");
		if(classTable != null && !classTable.equals("")){
			out.append("class=\"").append(classTable).append("\" ");
		}
		out.append(">\n");
		out.append("\t<tr ");
		if(classTitulo != null && !classTitulo.equals("")){
			out.append("class=\"").append(classTitulo).append("\" ");
		}
		out.append(">\n");
		out.append("\t\t");
		// One header cell per column, with the optional align and width attributes and the label
		// written unescaped.
		Iterator itTitulo = colunas.iterator();
	    while (itTitulo.hasNext())
	    {
	    	Object obj = itTitulo.next();
	    	if(obj instanceof ActionBean){
	    		ActionBean act = (ActionBean)obj;
		    	out.append("<th");
		    	if (act.getAlign() != null && !act.getAlign().trim().equals("")) {
		    		out.append(" align=\"").append(act.getAlign()).append("\"");
		    	}
		    	if (act.getWidth() != null && !act.getWidth().trim().equals("")) {
		    		out.append(" width=\"").append(act.getWidth()).append("\"");
		    	}
		    	out.append(">").append(act.getLabel()).append("</th>");
	    	}else if(obj instanceof CampoBean){
	    		CampoBean cpo = (CampoBean)obj;
		    	out.append("<th");
		    	if (cpo.getAlign() != null && !cpo.getAlign().trim().equals("")) {
		    		out.append(" align=\"").append(cpo.getAlign()).append("\"");
		    	}
		    	if (cpo.getWidth() != null && !cpo.getWidth().trim().equals("")) {
		    		out.append(" width=\"").append(cpo.getWidth()).append("\"");
		    	}
		    	out.append(">").append(cpo.getLabel()).append("</th>");
	    	}else if(obj instanceof CheckBoxBean){
	    		CheckBoxBean cbb = (CheckBoxBean)obj;
		    	out.append("<th");
		    	if (cbb.getAlign() != null && !cbb.getAlign().trim().equals("")) {
		    		out.append(" align=\"").append(cbb.getAlign()).append("\"");
		    	}
		    	if (cbb.getWidth() != null && !cbb.getWidth().trim().equals("")) {
		    		out.append(" width=\"").append(cbb.getWidth()).append("\"");
		    	}
		    	out.append(">").append(cbb.getLabel()).append("</th>");
	    		
	    	}
	    }
	    out.append("\n");
		out.append("\t</tr>\n");		
		
		int i = 0;
		Iterator itRegistros = collection.iterator();
	    while (itRegistros.hasNext())
	    {
	    	out.append("\t<tr ");
	    	// i starts at 0, so rows 1, 3, 5… get classLinha1 and rows 2, 4… get classLinha2. A
	    	// row gets no hover handlers when its class is empty.
	    	if(i++%2 == 0){
	    		if(classLinha1 != null && !classLinha1.equals("")){
	    			out.append("class=\"").append(classLinha1).append("\" ");
	    			// The doubled quotes become single ones after MessageFormat, so the browser
	    			// sees this.className = 'list_cor_hover'.
	    			out.append("onMouseOver=\"this.className = ''list_cor_hover''\" ");
					out.append("onMouseOut=\"this.className = ''").append(classLinha1).append("''\" ");	    		
	    		}
	    	}else{
	    		if(classLinha2 != null && !classLinha2.equals("")){
	    			out.append("class=\"").append(classLinha2).append("\" ");
	    			out.append("onMouseOver=\"this.className = ''list_cor_hover''\" ");
					out.append("onMouseOut=\"this.className = ''").append(classLinha2).append("''\" ");	    		
	    		}		    		
	    	}
	    	out.append(">\n");	    
	    	Object registro = itRegistros.next();
	    	try{
		    	// idPrimeiro is set only from the first row. idUltimo is overwritten on every row,
		    	// so it holds the current row's id while cells are built and the last row's id
		    	// after the loop.
		    	if(idPrimeiro == null){
		    		idPrimeiro = Reflexao.invocaGetAninhado(registro, atributos[0].trim());
		    	}
		    	idUltimo = Reflexao.invocaGetAninhado(registro, atributos[0].trim());
	    	}catch (Exception ex){
				throw new JspException("Erro ao gerar tabela da Tag Table.", ex);
	    	}
	    	Iterator it = colunas.iterator();
	    	while(it.hasNext()){
	    		Object coluna = it.next();
	        	out.append("\t\t");
	           	if(coluna instanceof ActionBean){
	           		ActionBean act = (ActionBean)coluna;
	           		
					String link = act.getLink();
					try{
						// With link "editar.do?id=%1", atributos ["codigo"] and codigo 42, the
						// link becomes "editar.do?id=42". Each value is HTML-escaped before it is
						// inserted.
						for(int j = 0; j < atributos.length; j++){
							Object valor = Reflexao.invocaGetAninhado(registro, atributos[j].trim());
							link = link.replace("%" + (j+1), escapeHtml(valor));
						}
				    }catch(Exception ex){
				    	throw new JspException(ex); 
				    }
					out.append("<td ");
			    	if (act.getAlign() != null && !act.getAlign().trim().equals("")) {
			    		out.append("align=\"").append(act.getAlign()).append("\"");
			    	}
			    	if (act.getWidth() != null && !act.getWidth().trim().equals("")) {
			    		out.append(" width=\"").append(act.getWidth()).append("\"");
			    	}
					out.append(" ><a href=\"").append(link).append("\"><img border=\"0\" src=\""
				    		).append(act.getImagem()).append("\"></a></td>");				
					
	           	}else if(coluna instanceof CheckBoxBean){
	           		CheckBoxBean cbb = (CheckBoxBean)coluna;
			    	out.append("<td");
			    	if (cbb.getAlign() != null && !cbb.getAlign().trim().equals("")) {
			    		out.append(" align=\"").append(cbb.getAlign()).append("\"");
			    	}
			    	if (cbb.getWidth() != null && !cbb.getWidth().trim().equals("")) {
			    		out.append(" width=\"").append(cbb.getWidth()).append("\"");
			    	}
			    	out.append(" ><input type=\"checkbox\" name=\"").append(cbb.getName()).append("\"");
			    	if (cbb.getId() != null && !cbb.getId().equals("")) {
			    		out.append(" id=\"").append(cbb.getId()).append("\"");
			    	}
			    	
			    	String onClick = cbb.getOnClick();
			    	if(onClick != null && !onClick.equals("")){
						try{
							for(int j = 0; j < atributos.length; j++){
								Object valor = Reflexao.invocaGetAninhado(registro, atributos[j].trim());
								// The value is first escaped for a JavaScript string and then for
								// the HTML attribute holding the script. For O'Brien, the
								// JavaScript step gives O\'Brien and the HTML step then encodes
								// the quote.
								onClick = onClick.replace("%" + (j+1), escapeHtml(escapeJs(valor)));
							}
					    }catch(Exception ex){
					    	throw new JspException(ex); 
					    }
			    		out.append(" onClick=\"").append(onClick).append("\"");
			    	}
			    	
			    	String value = cbb.getValue();
			    	String valueHtml = value;
			    	if(value != null && !value.equals("")){
						try{
							// Two copies are kept. value receives raw values for comparing with
							// request parameters, and valueHtml receives escaped values for
							// output.
							for(int j = 0; j < atributos.length; j++){
								Object valor = Reflexao.invocaGetAninhado(registro, atributos[j].trim());
								value = value.replace("%" + (j+1), valor != null ? valor.toString():"");
								valueHtml = valueHtml.replace("%" + (j+1), escapeHtml(valor));
							}
					    }catch(Exception ex){
					    	throw new JspException(ex); 
					    }
			    		out.append(" value=\"").append(valueHtml).append("\"");
			    	}			    	
			    	
			    	// The box is checked when the request carries a parameter with the checkbox
			    	// name whose values include the raw substituted value. This keeps selections
			    	// across a resubmitted page.
			    	String[] nomes = pageContext.getRequest().getParameterValues(cbb.getName());
			    	if(nomes != null && value != null && Arrays.asList(nomes).contains(value)){
			    		out.append(" checked=\"true\"");
			    	}
			    	
			    	out.append(" /></td>");					
	           	}else if(coluna instanceof CampoBean){
		    		CampoBean cpo = (CampoBean)coluna;
					Object result = null;
					boolean decorado = false;
						try{
							// The raw property value is read first. If a decorator class is named,
							// it is created with its no-argument constructor and its
							// decorate(Object) replaces the value. A missing decorator class is
							// only logged, and the raw value is then escaped as normal.
							result = Reflexao.invocaGetAninhado(registro, cpo.getAtributo());
							String classeDecorator = cpo.getDecorator();
							if (classeDecorator != null && ! "".equals(classeDecorator.trim())) {
								Class classe = Reflexao.classForName(classeDecorator);
								Object decorator = classe.newInstance();
								Class paramTypes[] = {Object.class};
								Method met = decorator.getClass().getMethod("decorate", paramTypes);
								Object params[] = {result};
								result = met.invoke(decorator, params);
								decorado = true;
							}
						}catch(ClassNotFoundException e){
							logger.error("Erro ao aplicar Decorator", e);
						}catch(Exception ex){
							throw new JspException("Erro ao gerar tabela da Tag Table.", ex);
						}
					// Null or empty results render as &nbsp; whether decorated or not. Decorator
					// output is written unescaped.
					if(result == null || result.equals("")){
						result = "&nbsp;";
					}else if(!decorado){
						result = escapeHtml(result);
					}
					// The cell content is wrapped in a div whose id is the row id plus the
					// attribute name. For row id 42 and attribute nome, the id is "42_nome".
					result = "<div id=\"" + escapeHtml(idUltimo) + "_" + cpo.getAtributo() + "\">" + result + "</div>";
					
			    	out.append("<td ");
			    	if (cpo.getAlign() != null && !cpo.getAlign().trim().equals("")) {
			    		out.append(" align=\"").append(cpo.getAlign()).append("\"");
			    	}
			    	if (cpo.getWidth() != null && !cpo.getWidth().trim().equals("")) {
			    		out.append(" width=\"").append(cpo.getWidth()).append("\"");
			    	}
			    	out.append(">").append(result).append("</td>");
	           	}
	           	out.append("\n");
	    	}
	    	out.append("\t</tr>\n");	    	
	    }
		out.append("</table>\n");
		if(painel != null && !painel.equals("")){
			out.append(painel);
		}
		try{
		    // Every literal ' and { in out must be escaped for MessageFormat. This is why
		    // escapeHtml also encodes quotes and braces. The ids go in as text, so that numbers are
		    // not grouped by the locale (1000 stays 1000).
		    MessageFormat form = new MessageFormat(out.toString());
		    // With an empty collection both ids stay null, so {0} and {1} become the text "null".
		    Object[] args = {String.valueOf(idPrimeiro), String.valueOf(idUltimo)};	    
			pageContext.getOut().print(form.format(args));
		}catch(Exception ex){
			throw new JspException("Erro ao gerar tabela da Tag Table.", ex);
		}		
		return super.doEndTag();
	}
	
	/**
	 * Returns "" for null. Besides the HTML specials, it encodes ' and braces, so inserted values
	 * can't open a MessageFormat quote or placeholder.
	 */
	private static String escapeHtml(Object valor)
	{
		if (valor == null) {
			return "";
		}
		String s = valor.toString();
		StringBuilder sb = new StringBuilder(s.length());
		for (char c : s.toCharArray()) {
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				case '{': sb.append("&#123;"); break;
				case '}': sb.append("&#125;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	private static String escapeJs(Object valor)
	{
		if (valor == null) {
			return "";
		}
		String s = valor.toString();
		StringBuilder sb = new StringBuilder(s.length());
		for (char c : s.toCharArray()) {
			switch (c) {
				case '\\': sb.append("\\\\"); break;
				case '\'': sb.append("\\'"); break;
				case '"': sb.append("\\\""); break;
				case '\n': sb.append("\\n"); break;
				case '\r': sb.append("\\r"); break;
				case '<': sb.append("\\u003c"); break;
				case '>': sb.append("\\u003e"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	

}
