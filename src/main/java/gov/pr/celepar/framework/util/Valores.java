package gov.pr.celepar.framework.util;

/**
 * Metodos utilitarios para verificacao de valores.
 */
public class Valores {

	/**
	 * Verifica se o texto contem somente digitos. Nao converte para int, pois CNPJs
	 * de 13 e 14 digitos ultrapassam o seu limite.
	 * @param valor texto a ser verificado.
	 * @return true se o texto nao for vazio e todos os caracteres forem digitos.
	 */
	public static boolean isInteger(String valor) {
		if (valor == null || valor.length() == 0) {
			return false;
		}
		for (int i = 0; i < valor.length(); i++) {
			if (!Character.isDigit(valor.charAt(i))) {
				return false;
			}
		}
		return true;
	}
}
