package gov.pr.celepar.framework.taglib.grid;

import gov.pr.celepar.framework.util.Pagina;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Tag que irá compor o Lista do grid.
 */
public class Lista extends TagSupport {
	
	private static final long serialVersionUID = 5719083998399116995L;

	private Pagina bean;
    
    private String atributoId;


    /**
     * Retorna o bean atual.
     * @return Pagina atual
     */
	public Pagina getBean() {
		return bean;
	}
	/**
     * Atribuiu o bean passado a tag.
     * @param bean a ser utilizado.
     */
	public void setBean(Pagina bean) {
		this.bean = bean;
	}
	/**
     * Retorna o atributo do ID a ser gravado no input hidden.
     * @return String do atributo atual.
     */
    public String getAtributoId() {
        return atributoId;
    }
    /**
     * Atribuiu o atributo do ID a ser gravado no input hidden.
     * @param atributoId a ser utilizado.
     */
    public void setAtributoId(String atributoId) {
        this.atributoId = atributoId;
    }
    
    
	/**
     * Metodo chamado no final da tag. Repassa os registros, a pagina e o
     * atributo do ID a Table envolvente.
     * @throws JspException Se a tag nao estiver dentro de uma Table.
     */
	@Override
	public int doEndTag() throws JspException {
		
		// Lista only hands data to the enclosing Table at its end. Painel reads
		// parent.getPagina(), so this tag must close before Painel inside the same Table.
		Table parent = (Table)findAncestorWithClass(this, Table.class);
		if (parent == null) {
            throw new JspException("A Tag Lista deve obrigatoriamente estar dentro de uma TableTag.");
        }
		// bean must not be null. The records, the page and the id attribute all come from it.
		parent.setCollection(bean.getRegistros());
		parent.setPagina(bean);
		parent.setAtributoId(atributoId);
		return super.doEndTag();
	}   
}
