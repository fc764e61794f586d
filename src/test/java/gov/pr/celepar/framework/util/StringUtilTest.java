/*
 * Checks StringUtil's formatting of CEP, CNPJ, CPF and RG numbers, its fixed-width padding and its
 * text normalization. For these inputs, wrong-length or non-digit values give an empty string, and
 * short CNPJ and CPF numbers are zero-padded on the left before masking.
 */
package gov.pr.celepar.framework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class StringUtilTest {

	@Test
	public void formataDocumentos() {
		assertEquals("80.000-000", StringUtil.formataCEP("80000000"));
		assertEquals("", StringUtil.formataCEP("800000"));
		assertEquals("12.345.678/0001-95", StringUtil.formataCNPJ("12345678000195"));
		// Thirteen digits are left-padded with a zero to the fourteen a CNPJ needs.
		assertEquals("01.234.567/0001-95", StringUtil.formataCNPJ("1234567000195"));
		assertEquals("", StringUtil.formataCNPJ("12.345A"));
		assertEquals("123.456.789-01", StringUtil.formataCPF("12345678901"));
		assertEquals("012.345.678-90", StringUtil.formataCPF("1234567890"));
		// RG gets no zero padding, so eight and nine digits both format, with dots grouping from
		// the right and a dash before the last digit.
		assertEquals("1.234.567-8", StringUtil.formataRG("12345678"));
		assertEquals("12.345.678-9", StringUtil.formataRG("123456789"));
	}

	@Test
	public void formataTamanho() throws Exception {
		// The value is padded on the right with spaces to the exact width, and longer input throws
		// instead of being cut.
		assertEquals("AB  ", StringUtil.formataTamanho("AB", 4));
		try {
			StringUtil.formataTamanho("ABCDE", 4);
			fail();
		} catch (Exception e) {
			assertEquals("String com tamanho inválido para conversão.", e.getMessage());
		}
	}

	@Test
	public void formataTexto() {
		// Accents and the cedilla are removed and all letters are upper-cased.
		assertEquals("SAO JOAO DA ACAO", StringUtil.padraoMainFrame("São João da ação"));
		assertEquals("Maria", StringUtil.primeiraLetraToUpperCase("maria"));
		assertEquals("mARIA", StringUtil.primeiraLetraToLowerCase("MARIA"));
	}
}
