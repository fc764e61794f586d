package gov.pr.celepar.framework.taglib.lista;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 * Classe que gera a tabela que contem o SELECT.
 */
public class Select
 extends BodyTagSupport {

	private static final long serialVersionUID = -1895514662686069971L;

	private String classe;
	private String esquerda;
	private String direita;
	private StringBuffer out;
	protected String errorExcluir;
	protected String errorIncluir;
	protected String labelEsquerda;
	protected String labelDireita;
	protected String enableEsquerda;
	protected String enableDireita;
	protected String classeLabelEsquerda;
	protected String classeLabelDireita;
	protected String comboEsquerda;
	protected String comboDireita;

	/**
	 * Retorna o atributo classe
	 * @return String classe.
	 */
	public String getClasse() {
		return this.classe;
	}

	/**
	 * Atualiza o atributo classe
	 * @param pClasse the classe to set
	 */
	public void setClasse(String pClasse) {
		this.classe = pClasse;
	}

	/**
	 * Retorna o atributo direita
	 * @return String direita.
	 */
	protected String getDireita() {
		return this.direita;
	}

	/**
	 * Atualiza o atributo direita
	 * @param pDireita the direita to set
	 */
	protected void setDireita(String pDireita) {
		this.direita = pDireita;
	}

	/**
	 * Retorna o atributo esquerda
	 * @return String esquerda.
	 */
	protected String getEsquerda() {
		return this.esquerda;
	}

	/**
	 * Atualiza o atributo esquerda
	 * @param pEsquerda the esquerda to set
	 */
	protected void setEsquerda(String pEsquerda) {
		this.esquerda = pEsquerda;
	}

	/**
	 * Retorna o atributo out
	 * @return StringBuffer out.
	 */
	protected StringBuffer getOut() {
		return this.out;
	}

	/**
	 * Atualiza o atributo out
	 * @param pOut the out to set
	 */
	protected void setOut(StringBuffer pOut) {
		this.out = pOut;
	}

	/**
	 * Retorna o atributo errorExcluir
	 * @return String errorExcluir.
	 */
	public String getErrorExcluir() {
		return this.errorExcluir;
	}

	/**
	 * Atualiza o atributo errorExcluir
	 * @param pErrorExcluir the errorExcluir to set
	 */
	public void setErrorExcluir(String pErrorExcluir) {
		this.errorExcluir = pErrorExcluir;
	}

	/**
	 * Retorna o atributo errorIncluir
	 * @return String errorIncluir.
	 */
	public String getErrorIncluir() {
		return this.errorIncluir;
	}

	/**
	 * Atualiza o atributo errorIncluir
	 * @param pErrorIncluir the errorIncluir to set
	 */
	public void setErrorIncluir(String pErrorIncluir) {
		this.errorIncluir = pErrorIncluir;
	}

	/**
	 * Retorna o atributo labelDireita
	 * @return String labelDireita.
	 */
	public String getLabelDireita() {
		return this.labelDireita;
	}

	/**
	 * Atualiza o atributo labelDireita
	 * @param labelDireita the labelDireita to set
	 */
	public void setLabelDireita(String labelDireita) {
		this.labelDireita = labelDireita;
	}

	/**
	 * Retorna o atributo labelEsquerda
	 * @return String labelEsquerda.
	 */
	public String getLabelEsquerda() {
		return this.labelEsquerda;
	}

	/**
	 * Atualiza o atributo labelEsquerda
	 * @param labelEsquerda the labelEsquerda to set
	 */
	public void setLabelEsquerda(String labelEsquerda) {
		this.labelEsquerda = labelEsquerda;
	}

	/**
	 * Retorna o atributo classeLabelDireita
	 * @return String classeLabelDireita.
	 */
	public String getClasseLabelDireita() {
		return this.classeLabelDireita;
	}

	/**
	 * Atualiza o atributo classeLabelDireita
	 * @param pClasseLabelDireita the classeLabelDireita to set
	 */
	public void setClasseLabelDireita(String pClasseLabelDireita) {
		this.classeLabelDireita = pClasseLabelDireita;
	}

	/**
	 * Retorna o atributo classeLabelEsquerda
	 * @return String classeLabelEsquerda.
	 */
	public String getClasseLabelEsquerda() {
		return this.classeLabelEsquerda;
	}

	/**
	 * Atualiza o atributo classeLabelEsquerda
	 * @param pClasseLabelEsquerda the classeLabelEsquerda to set
	 */
	public void setClasseLabelEsquerda(String pClasseLabelEsquerda) {
		this.classeLabelEsquerda = pClasseLabelEsquerda;
	}

	/**
	 * Retorna o atributo enableDireita
	 * @return String enableDireita.
	 */
	public String getEnableDireita() {
		return this.enableDireita;
	}

	/**
	 * Atualiza o atributo enableDireita
	 * @param pEnableDireita the enableDireita to set
	 */
	public void setEnableDireita(String pEnableDireita) {
		this.enableDireita = pEnableDireita;
	}

	/**
	 * Retorna o atributo enableEsquerda
	 * @return String enableEsquerda.
	 */
	public String getEnableEsquerda() {
		return this.enableEsquerda;
	}

	/**
	 * Atualiza o atributo enableEsquerda
	 * @param pEnableEsquerda the enableEsquerda to set
	 */
	public void setEnableEsquerda(String pEnableEsquerda) {
		this.enableEsquerda = pEnableEsquerda;
	}

	/**
	 * Retorna o atributo comboDireita
	 * @return String comboDireita.
	 */
	public String getComboDireita() {
		return this.comboDireita;
	}

	/**
	 * Atualiza o atributo comboDireita
	 * @param pComboDireita the comboDireita to set
	 */
	public void setComboDireita(String pComboDireita) {
		this.comboDireita = pComboDireita;
	}

	/**
	 * Retorna o atributo comboEsquerda
	 * @return String comboEsquerda.
	 */
	public String getComboEsquerda() {
		return this.comboEsquerda;
	}

	/**
	 * Atualiza o atributo comboEsquerda
	 * @param pComboEsquerda the comboEsquerda to set
	 */
	public void setComboEsquerda(String pComboEsquerda) {
		this.comboEsquerda = pComboEsquerda;
	}

	/**
	 * Gera o javascript de troca de opcoes e os botoes que o usam.
	 * @return o script e os botoes.
	 */
	private String getBotoes() {
		// Builds the client script plus the two move buttons. Both buttons call the same function
		// with source and destination swapped.
		StringBuffer out = new StringBuffer();

	    // These functions are global on the page, so with two Select tags the later definition
	    // wins, including its error texts. errorIncluir (left box) or errorExcluir (right box) is
	    // pasted verbatim as a script statement that runs when that box is the source and has no
	    // selection, and the function then continues.
	    out.append("<script language=\"javascript\">\n")
	    	.append("function getSelections(select) {\n")
	    	.append("\tvar options = select.options,\n")
	    	.append("\tsOptions = [],\n")
	    	.append("\topt, k=0;\n")
	    	.append("\twhile(opt = options[k++])\n")
	    	.append("\t\tif(opt.selected) {\n")
	    	.append("\t\t\tsOptions[sOptions.length] = opt;\n")
	    	.append("\t}\n")
	    	.append("\treturn sOptions;\n")
	    	.append("}\n")
	    	.append("function copyOptionsFromComboArray(aComboArray) {\n")
	    	.append("   var options = new Array();\n")
	    	.append("   for (var i = 0; i < aComboArray.options.length; ++i) {\n")
	    	.append("      options[i] = new Option(aComboArray.options[i].text, aComboArray.options[i].value);\n")
	    	.append("   }\n")
	    	.append("   return options;\n")
	    	.append("}\n")
	    	.append("function cleanComboArray(aComboArray) {\n")
	    	.append("   var arraySize = aComboArray.options.length;\n")
	    	.append("   for (var i = 0; i < arraySize; ++i) {\n")
	    	.append("      aComboArray.options[i] = null;\n")
	    	.append("   }\n")
	    	.append("   aComboArray.length = 0;\n")
	    	.append("}\n")
	    	.append("function fillComboArray(comboArray, options) {\n")
	    	.append("   for (var i = 0; i < options.length; ++i) {\n")
	    	.append("      comboArray[comboArray.length] = options[i];\n")
	    	.append("   }\n")
	    	.append("   return options;\n")
	    	.append("}\n")
	        .append("function adicionarMarcados(comboOrigem, comboDestino)")
	        .append("{\n")
	        .append("   if (comboOrigem.selectedIndex < 0) {\n")
	        .append("\t   if (comboOrigem.id == '").append(this.getComboEsquerda()).append("') {\n")
	        .append("\t   ").append(this.errorIncluir).append("\n")
	        .append("\t   } else {\n")
	        .append("\t   ").append(this.errorExcluir).append("\n")
	        .append("\t   }\n")
	        .append("   }\n")
	        .append("   var selecionados = getSelections(comboOrigem);\n\n")
	        .append("   //Limpa refer\u00eancias. Problemas da raposa...\n")
	        .append("   var comboOrigemOptionsCopy = copyOptionsFromComboArray(comboOrigem)\n")
	        .append("   cleanComboArray(comboOrigem)\n")
	        .append("   fillComboArray(comboOrigem, comboOrigemOptionsCopy);\n\n")
	        .append("   var comboDestinoOptionsCopy = copyOptionsFromComboArray(comboDestino);\n")
	        .append("   cleanComboArray(comboDestino);\n")
	        .append("   fillComboArray(comboDestino, comboDestinoOptionsCopy);\n")
	        .append("   fillComboArray(comboDestino, selecionados);\n\n")
	        .append("   if (selecionados != '') {\n")
	        .append("      if (comboDestino.options.length > 0 && comboDestino.options[0].value == '-1') {\n")
	        .append("         comboDestino.options[0] = null;\n")
	        .append("      }\n")
	        .append("\t   for (var k = 0; k < selecionados.length; ++k) {\n")
	        .append("\t\t  for (var i = 0; i < comboOrigem.length; ++i) {\n")
	        .append("            if (comboOrigem.options[i].value == selecionados[k].value) {\n")
	        .append("               comboOrigem.options[i] = null;\n")
	        .append("            }\n")
	        .append("         }\n")
	        .append("      }\n")
	        .append("   }\n")
	        .append("}\n").append("\n")
			.append("</script>\n");

		// Cria botao de excluir.
		out.append("<input name=\"btnExcluir\" type=\"button\" id=\"btnExcluir\" ");
		// Only the exact string false disables the button; any other value, or none, leaves it
		// enabled. This is the left box's enable flag.
		if ((this.getEnableEsquerda()!= null)&&(this.getEnableEsquerda().equals("false"))) {
			out.append("disabled=\"true\"");
		}
		// Moves selected options from left to right. Every source option whose value matches a
		// moved one is removed. The ids come from the Caixa tags; with only one Caixa the right id
		// is the text null.
		out.append("onClick=\"adicionarMarcados(document.getElementById('").append(this.getComboEsquerda())
			.append("'), document.getElementById('").append(this.getComboDireita()).append("'))\"").append("  value=\"&gt; &gt;\">\n")
			.append("<br><br>\n");

		// Cria botao de inserir.
		out.append("<input name=\"btnIncluir\" id=\"btnIncluir\" type=\"button\" ");
		// Uses the right box's enable flag, matched case-sensitively like the left one.
		if ((this.getEnableDireita() != null) && (this.getEnableDireita().equals("false"))) {
			out.append("disabled=\"true\"");
		}
		// Reverse direction: the right box is the source and the left box the destination.
		out.append("onClick=\"adicionarMarcados(document.getElementById('").append(this.getComboDireita())
			.append("'), document.getElementById('").append(this.getComboEsquerda()).append("'))\"")
			.append("value=\"&lt; &lt;\">\n");

		return out.toString();

	}

	@Override
	public int doStartTag() throws JspException {
		// Caixa decides left versus right by whether esquerda is null, so it must be cleared
		// before the body runs. out is rebuilt so a reused handler starts empty.
		this.esquerda = null;
		this.direita = null;
		this.errorExcluir = null;
		this.errorIncluir = null;
		this.labelEsquerda = null;
		this.labelDireita = null;
		this.out = new StringBuffer();
		// BodyTagSupport buffers the body, which is never written, so the page sees only the table
		// built in doEndTag.
		return super.doStartTag();
	}

	@Override
	public int doEndTag() throws JspException {
       // Runs after both Caixa tags have reported. The layout is one table with a label row, then
       // a row of left select, buttons and right select.
       this.out.append("<table ");
       if ((this.classe != null) && (!this.classe.equals(""))) {
       	this.out.append("class=\"").append(this.classe).append("\"");
       }
       this.out.append(">\n");
       this.out.append("\t<tr>\n");
       this.out.append("\t\t<td align=\"center\"");
       // Unlike the table class, an empty classeLabel still emits class=""; only null omits it.
       if (this.classeLabelEsquerda != null) {
       	this.out.append(" class=\"").append(this.classeLabelEsquerda).append("\"");
       }
       this.out.append(">");
       // The label is written as given; a Caixa without a label leaves the text null here.
       this.out.append(this.labelEsquerda);
       this.out.append("</td>\n");
       this.out.append("\t\t<td>");
       this.out.append("&nbsp;");
       this.out.append("</td>\n");
       this.out.append("\t\t<td align=\"center\"");
       if (this.classeLabelDireita != null) {
       	this.out.append(" class=\"").append(this.classeLabelDireita).append("\"");
       }
       this.out.append(">");
       this.out.append(this.labelDireita);
       this.out.append("</td>\n");
       this.out.append("\t</tr>\n");
       this.out.append("\t<tr>\n");
       this.out.append("\t\t<td>\n");
       this.out.append(this.esquerda);
       this.out.append("\t\t</td>\n");
       this.out.append("\t\t<td valign=\"middle\">\n\t\t\t<div align=\"center\">");
       this.out.append(getBotoes());
       this.out.append("</div>\n\t\t</td>\n");
       this.out.append("\t\t<td>\n");
       this.out.append(this.direita);
       this.out.append("\t\t</td>\n");
       this.out.append("\t</tr>\n");
       this.out.append("</table>\n");
       try {
           // All markup is written in one call at the end, and a write failure is wrapped in
           // JspException.
           this.pageContext.getOut().write(this.out.toString());
       } catch (Exception ex) {
           throw new JspException("Erro ao gerar/escrever tag Select.", ex);
       }
       return super.doEndTag();
   }

}
