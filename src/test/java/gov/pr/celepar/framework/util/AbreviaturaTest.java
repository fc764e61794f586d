/*
 * Checks abbreviation of personal names and street names to 20 characters. Inner words are
 * shortened and the first and last words are kept whole. Any input that cannot fit must raise an
 * exception whose message starts with a fixed Portuguese phrase.
 */
package gov.pr.celepar.framework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class AbreviaturaTest {

	@Test
	public void abreviarNome() throws Exception {
		Abreviatura abreviatura = new Abreviatura();
		// Worked example: the input has 25 characters, and dropping de and cutting Souza to S.
		// gives 19, which fits in 20.
		assertEquals("Joao Carlos S. Lima", abreviatura.abreviarNome("Joao Carlos de Souza Lima", 20));
		assertEquals("Maria A. S. Oliveira", abreviatura.abreviarNome("Maria Aparecida dos Santos Oliveira", 20));
		// In both names the first and last words alone take 23 characters, so no shortening of the
		// middle can reach 20 and each call must throw.
		for (String nome : new String[] {"Maximiliano Albuquerque", "Maximiliano de Albuquerque"}) {
			try {
				abreviatura.abreviarNome(nome, 20);
				fail(nome);
			} catch (Exception e) {
				assertTrue(e.getMessage().startsWith("Não foi possível abreviar o nome"));
			}
		}
	}

	@Test
	public void abreviarLogradouro() throws Exception {
		String logradouro = new Abreviatura().abreviarLogradouro("Rua Marechal Deodoro da Fonseca", 20);
		// Only the prefix and the length bound are asserted, so the exact form of the rest is left
		// open.
		assertTrue(logradouro, logradouro.startsWith("R "));
		assertTrue(logradouro, logradouro.length() <= 20);
		try {
			new Abreviatura().abreviarLogradouro("Rua Marechal da Albuquerque", 20);
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage().startsWith("Não foi possível abreviar o nome"));
		}
	}
}
