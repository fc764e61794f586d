package gov.pr.celepar.framework.taglib;

import java.io.IOException;
import java.util.Calendar;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Tag JSP para desenho do calendário.
 */
public class Calendario extends TagSupport {
	private static final long serialVersionUID = -5669410206308022468L;
	
	/**
	 * Read again at each doStartTag, because the container may reuse the tag instance on a later
	 * day. It supplies the default month and year and marks today's day.
	 */
	private Calendar calendarOfNow = Calendar.getInstance();
	
	private Calendar calendarOfParameter = Calendar.getInstance();
	/**
	 * Zero-based, like Calendar.MONTH (January = 0). getBotao compares it directly with that
	 * field.
	 */
	private int mes = calendarOfNow.get(Calendar.MONTH);
	private int ano = calendarOfNow.get(Calendar.YEAR);
	private String link = "#";
	private String estilo = "";
	private boolean mesInformado = false;
	private boolean anoInformado = false;
	
	
	/**
	 * Define o ano para gerar o calendário.
	 * @param ano a ser atribuído.
	 */
	public void setAno(int ano) {
		this.ano = ano;
		this.anoInformado = true;
	}
	/**
	 * Define o mês para gerar o calendário.
	 * @param mes a ser atribuído.
	 */
	public void setMes(int mes) {
		// Inicia com o mês -1 devido a contagem do componente Calendar 
		// Começar com o mês de Janeiro = 0
		this.mes = mes -1;
		this.mesInformado = true;
	}
	/**
	 * Define o link para onde os clicks nos dias serão direcionados.
	 * @param link a ser atribuído.
	 */
	public void setLink(String link) {
		this.link = link;
	}
	/**
	 * Define o arquivo CSS a ser utilizado na tag.
	 * @param estilo a ser atribuído.
	 */
	public void setEstilo(String estilo) {
		this.estilo = estilo;
	}
	
	
	public int doStartTag() throws JspException {
		StringBuffer sf = new StringBuffer();
		try {
			JspWriter out = pageContext.getOut();
			
			// A reused instance gets the attributes it was given again, so only the month and year
			// that were never given follow today.
			calendarOfNow = Calendar.getInstance();
			if (!mesInformado) {
				mes = calendarOfNow.get(Calendar.MONTH);
			}
			if (!anoInformado) {
				ano = calendarOfNow.get(Calendar.YEAR);
			}
			// Day 1 must be set before geraDiasDoMes, so that DAY_OF_WEEK gives the month's first
			// weekday.
			inicializaCalendario(1,mes,ano);
			geraStyle(sf);
			geraScript(sf);
			sf.append("<table border='0' cellpadding='0' cellspacing='0'>");
			geraCabecalho(sf);
			geraDiasDoMes(sf);
			sf.append("</table>");
			
			out.print(sf.toString());

		} catch (IOException ioe) {
			throw new JspException("Erro ao gerar calendario.", ioe);
			
		}
		// Any tag body is evaluated after the calendar markup.
		return TagSupport.EVAL_BODY_INCLUDE;
	}
	
	/**
	 * Inicializa o calendário.
	 * @param dia a ser utilizado.
	 * @param mes a ser utilizado.
	 * @param ano a ser utilizado.
	 */
	public void inicializaCalendario(int dia, int mes, int ano){
	   calendarOfParameter.set(Calendar.DAY_OF_MONTH, dia);
       calendarOfParameter.set(Calendar.MONTH, mes);
       calendarOfParameter.set(Calendar.YEAR, ano);
	}
	/**
	 * Gera o estilo do calendário.
	 * @param sf a ser utilizado.
	 */
	private void geraStyle(StringBuffer sf){
		sf.append("<link href='").append(estilo).append("' rel='stylesheet' type='text/css'/>");
	}
	/**
	 * Cria o script dos dias do calendário.
	 * @param sf a ser utilizado.
	 */
	private void geraScript(StringBuffer sf) {
		
		sf.append("<script language='javascript'>");
		sf.append("  function enviar(tipoBotao, dia) {");
		// The script writes to document.forms[0], so the hidden inputs below must end up in the
		// page's first form.
		sf.append("    document.forms[0].calendarioAction.value=tipoBotao;");
		sf.append("    document.forms[0].diaCalendario.value=dia;");
		sf.append("    document.forms[0].action='").append(link).append("';");
		sf.append("    document.forms[0].submit();");
		sf.append("  }");
		sf.append("</script>");
		
		sf.append("<input type='hidden' name='diaCalendario'>");
		sf.append("<input type='hidden' name='calendarioAction'>");
	}
	/**
	 * Gera dias da semana do cabeçalho do calendário.
	 * @param sf a ser utilizado.
	 */
	private void geraCabecalho(StringBuffer sf) {
		sf.append("   <tr>");
		sf.append("      <td>").append(getBotaoCabecalho("2a")).append("</td>");
		sf.append("      <td>").append(getBotaoCabecalho("3a")).append("</td>");
		sf.append("      <td>").append(getBotaoCabecalho("4a")).append("</td>");
		sf.append("      <td>").append(getBotaoCabecalho("5a")).append("</td>");
		sf.append("      <td>").append(getBotaoCabecalho("6a")).append("</td>");
		sf.append("      <td>").append(getBotaoCabecalho("S" )).append("</td>");
		sf.append("      <td>").append(getBotaoCabecalho("D" )).append("</td>");
		sf.append("   </tr>");
	}
	/**
	 * Gera dias do mês do calendário.
	 * @param sf a ser utilizado.
	 */
	private void geraDiasDoMes(StringBuffer sf) {
		int ultimoDiaDoMes = calendarOfParameter.getActualMaximum(Calendar.DAY_OF_MONTH);
		// Uses Calendar numbering: SUNDAY=1, MONDAY=2 up to SATURDAY=7. It is read after day 1 is
		// set, so it is the weekday of the month's first day.
		int diaDaSemanaInicial = calendarOfParameter.get(Calendar.DAY_OF_WEEK);
		
		// Columns run Monday to Sunday to match the header, so counting starts at MONDAY.
		int diaDaSemana=Calendar.MONDAY;
		for(int dia=1; dia<=ultimoDiaDoMes; dia++) {
			if(diaDaSemana == Calendar.MONDAY) {
				sf.append("   <tr>");
			}
			
			if(diaDaSemana==Calendar.MONDAY || diaDaSemana==Calendar.TUESDAY || diaDaSemana==Calendar.WEDNESDAY || diaDaSemana==Calendar.THURSDAY || diaDaSemana==Calendar.FRIDAY) {
				// While dia is 1 and this column is not the weekday the month starts on, a blank
				// cell is written and dia is stepped back so day 1 is tried again in the next
				// column. For a month starting on Wednesday (4), Monday and Tuesday are left
				// blank.
				if (diaDaSemana != diaDaSemanaInicial && dia==1) {
					sf.append("      <td></td>");
					dia--;
					diaDaSemana++;
				} else {
					sf.append("      <td>").append(getBotao(dia, diaDaSemana)).append("</td>");
					diaDaSemana++;
				}
			} else if (diaDaSemana==Calendar.SATURDAY) {
				if (diaDaSemana != diaDaSemanaInicial && dia==1) {
					sf.append("      <td></td>");
					dia--;
					diaDaSemana=Calendar.SUNDAY;
				} else {
					sf.append("      <td>").append(getBotao(dia, diaDaSemana)).append("</td>");
					diaDaSemana=Calendar.SUNDAY;
				}
			} else if (diaDaSemana==Calendar.SUNDAY) {
				sf.append("      <td>").append(getBotao(dia, diaDaSemana)).append("</td>");
				sf.append("    </tr>");
				diaDaSemana++;
			}
		}
	}
	/**
	 * Cria link para os dias da semana.
	 * @param valor a ser utilizado.
	 * @return String.
	 */
	private String getBotaoCabecalho(String valor) {
		// Header buttons send their label text (for example "2a" or "D") as the day, with the
		// action 'inserirDiasDaColuna'.
		return "<input name='btnCabecalho' type='button' value=' " + valor + "  ' class='diasemana' onClick=\"javascript:enviar('inserirDiasDaColuna', '" + valor + "')\"/>";
	}
	/**
	 * Cria link para os dias do Mês.
	 * @param dia a ser utilizado.
	 * @param diaDaSemana a ser utilizado.
	 * @return String.
	 */
	private String getBotao(int dia, int diaDaSemana) {
		String strDia = String.valueOf(dia);
		// Pads the label to two digits, for example 7 becomes "07". The value sent to enviar stays
		// unpadded.
		if(dia<10){
			strDia = "0" + dia;
		}
		String estiloBotao = "dia";

		if(diaDaSemana == Calendar.SATURDAY || diaDaSemana == Calendar.SUNDAY) {
			estiloBotao = "diafinalsemana";
		}
		
		// Today's style overrides the weekend style. mes is compared zero-based on both sides.
		if(dia == calendarOfNow.get(Calendar.DAY_OF_MONTH)
		   && mes == calendarOfNow.get(Calendar.MONTH)
		   && ano == calendarOfNow.get(Calendar.YEAR) ) {
			estiloBotao = "diahoje";
		}
		return "<input name='btnDia' type='button' value=' " + strDia + "  ' class='" + estiloBotao + "' onClick=\"javascript:enviar('inserirDiaDaSemana', '" + dia + "')\"/>";
	}


}
