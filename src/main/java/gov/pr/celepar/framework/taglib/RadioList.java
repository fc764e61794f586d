package gov.pr.celepar.framework.taglib;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 * Componente para listar radios baseados em uma lista de objetos onde 
 * um atributo específico de value do radio. 
 * Ao mandar o select onde estará definido o valor selecionado.
 * Exemplo:
 * <h:radioList nome="selecteditem" itens="#{noticia.noticias}" label="id" value="id" classe="radiocomum" selected="#{valor}" />
 * Neste exemplo a listagem dos elementos é feita a partir da lista de noticias, onde a variável
 * com o valor identificador das notícias é o id, que será utilizada tanto no label quanto no value.
 * 
 */
public class RadioList extends BodyTagSupport {

	private static final long serialVersionUID = -5156468612812965528L;
    private Collection itens;
    private String label;
    private String value;
    private String classe;
    private Object selected;
    private String nome;
    
    /**
     * Retorna o nome da classe a ser utilizada.
     * @return string contendo o nome da classe.
     */
    public String getClasse() {
		return classe;
	}
    /**
     * Define o nome da classe a ser utilizada nos radios.
     * @param classe nome da classe CSS.
     */
	public void setClasse(String classe) {
		this.classe = classe;
	}
	/**
	 * Retorna uma Collection de itens baseados nos atributos label e value.
	 * @return Colection de itens.
	 */
	public Collection getItens() {
        return itens;
    }
	/**
     * Define a Collection de itens a ser listado.
     * @param colle a ser atribuída.
     */
	public void setItens(Collection colle) {
        this.itens = colle;
    }
	/**
	 * Retorna o nome do label a ser utilizado.
	 * @return String contendo o nome do label.
	 */
    public String getLabel() {
        return label;
    }
    /**
     * Define o label a ser utilizado na RadioList.
     * @param label a ser atribuído.
     */
    public void setLabel(String label) {
        this.label = label;
    }
    /**
     * Retorna o objeto selecionado.
     * @return objeto.
     */
	public Object getSelected() {
		return selected;
	}
	/**
	 * Define o objeto selecionado.
	 * @param selected a ser utilizado.
	 */
	public void setSelected(Object selected) {
		this.selected = selected;
	}
	/**
	 * Retorna o value a ser utilizado.
     * @return <code>String</code> com o value.
	 */
    public String getValue() {
        return value;
    }
    /**
     * Define o valor a ser utilizado nos values do RadioList.
     * @param value a ser atribuído.
     */
    public void setValue(String value) {
        this.value = value;
    }
    
    /**
     * Retorna o nome do radio.
     * @return nome.
     */
    public String getNome() {
		return nome;
	}
    /**
     * Define o nome do radio.
     * @param nome a ser atribuído.
     */
	public void setNome(String nome) {
		this.nome = nome;
	}
	
	


    /**
     * Metodo chamado no final da tag. Escreve a RadioList na pagina.
     * 
     * @throws JspException Se ouver alguma erro ao escrever a tag na pagina,
     *                      a exceção sera lancada.
     */
    @Override
    public int doEndTag() throws JspException {
        StringBuffer out = new StringBuffer();
        // A null itens throws here. An empty collection writes no radios.
        Iterator it = itens.iterator();
        String select;
        while(it.hasNext()){
        	Object obj = it.next();
        	Class cls = obj.getClass();
        	// value and label must be non-null and non-empty. Otherwise this fails outside the
        	// try, so the error is not wrapped in a JspException.
        	// Builds a bean getter name from the property, for example "id" becomes "getId".
        	String metodoValue = "get" + value.substring(0,1).toUpperCase() + value.substring(1);
        	String metodoLabel = "get" + label.substring(0,1).toUpperCase() + label.substring(1);
        	try {
	        	// A null parameter list means a no-argument method. Only public methods are found,
	        	// including inherited ones.
	        	Method metValue = cls.getMethod(metodoValue, null);
	        	Method metLabel = cls.getMethod(metodoLabel, null);
	        	Object val = metValue.invoke(obj, null);
		        Object lbl = metLabel.invoke(obj, null);
				// A null value throws inside the try and becomes a JspException. equals needs
				// matching types: Integer 1 never equals String "1".
				select = val.equals(selected)?" checked=\"true\"":"";
				out.append("<input type=radio name=\"").append(getNome()).append("\"");
		        out.append(select).append(" value=\"");
		        out.append(escapeHtml(val));
		        out.append("\"");
		        if(null != classe && !classe.equals("")){
		        	out.append(" class=\"").append(classe).append("\"");
				}
		        out.append("/>");
		        out.append(escapeHtml(lbl)).append("<br>\n");
			} catch (Exception e) {
				// One failing item aborts the whole list. Output is buffered until after the loop,
				// so nothing partial reaches the page.
				throw new JspException("Erro ao gerar RadioList.", e);
			}
        }
        out.append("\n");
        try {
            pageContext.getOut().write(out.toString());
        } catch (Exception ex) {
            throw new JspException("Erro ao escrever RadioList na pagina.", ex);
        }
        return super.doEndTag();
    }

    /**
     * Converte o valor em texto com os caracteres especiais de HTML codificados.
     * @param obj valor a ser escrito.
     * @return texto codificado.
     */
    private static String escapeHtml(Object obj) {
        // A null value becomes the text "null". For example, a<b becomes a&lt;b.
        String s = String.valueOf(obj);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
