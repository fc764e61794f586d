package gov.pr.celepar.framework.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Metodos utilitarios para formatacao de datas. Uma data null gera "".
 */
public class Data {

	private static final Locale PT_BR = new Locale("pt", "BR");

	/**
	 * Formata a data no formato dd/MM/yyyy.
	 */
	public static String formataData(Date data) {
		return formata(data, "dd/MM/yyyy");
	}

	/**
	 * Formata a data no formato dd/MM/yyyy HH:mm:ss.
	 */
	public static String formataDataHora(Date data) {
		return formata(data, "dd/MM/yyyy HH:mm:ss");
	}

	/**
	 * Formata a data por extenso, por exemplo 17 de dezembro de 2026.
	 */
	public static String formatExtenso(Date data) {
		return formata(data, "d 'de' MMMM 'de' yyyy");
	}

	/**
	 * Formata a hora no formato HH:mm.
	 */
	public static String formataHoraCurta(Date data) {
		return formata(data, "HH:mm");
	}

	/**
	 * Formata a hora no formato HH:mm:ss.
	 */
	public static String formataHoraLonga(Date data) {
		return formata(data, "HH:mm:ss");
	}

	private static String formata(Date data, String formato) {
		if (data == null) {
			return "";
		}
		return new SimpleDateFormat(formato, PT_BR).format(data);
	}
}
