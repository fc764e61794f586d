/*
 * Tests BaseHibernateDAO against four Cliente rows that are saved once before all tests, in a
 * session that is committed and closed. listaPorExemplo checks the filtering and ordering of
 * listaGenerica. limpar checks that an object removed from the session keeps the changes made to
 * it before the commit.
 */
package gov.pr.celepar.framework.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.hibernate.Session;
import org.hibernate.Transaction;
import org.junit.BeforeClass;
import org.junit.Test;

public class BaseHibernateDAOTest {

	static class ClienteDAO extends BaseHibernateDAO {
		List<String> nomes(Object filtro, String... ordem) throws Exception {
			List<String> nomes = new ArrayList<String>();
			// An empty ordem is passed as null, so calling nomes() with no order asks for no
			// ordering.
			for (Object cliente : listaGenerica(filtro, ordem.length == 0 ? null : ordem)) {
				nomes.add(((Cliente) cliente).getNome());
			}
			return nomes;
		}
	}

	private final ClienteDAO dao = new ClienteDAO();

	@BeforeClass
	public static void salvaClientes() {
		Session session = HibernateUtil.currentSession();
		Transaction tx = session.beginTransaction();
		Cliente ana = new Cliente("Ana Maria", 30);
		ana.getTelefones().add("3333-0000");
		session.save(ana);
		session.save(new Cliente("Mariana", 25));
		session.save(new Cliente("Pedro", 30));
		Cliente zeca = new Cliente("Zeca", null);
		zeca.setPontos(7);
		session.save(zeca);
		tx.commit();
		session.close();
	}

	@Test
	public void listaPorExemplo() throws Exception {
		// The expected result shows a case-insensitive partial match on nome, while the null idade
		// and the unmatched phone leave no mark on the filter.
		Cliente filtro = new Cliente("MARI", null);
		filtro.getTelefones().add("9999-9999");
		assertEquals(Arrays.asList("Mariana", "Ana Maria"), dao.nomes(filtro, "nome", BaseHibernateDAO.ORDEM_DESC));
		assertEquals(Arrays.asList("Mariana"), dao.nomes(new Cliente(null, 25)));
		assertEquals(4, dao.listaGenerica(Cliente.class).size());
		assertTrue(dao.listaGenerica(null, null).isEmpty());
	}

	@Test
	public void limpar() throws Exception {
		Session session = HibernateUtil.currentSession();
		Transaction tx = session.beginTransaction();
		Cliente pedro = (Cliente) dao.listaGenerica(new Cliente("Pedro", null), null).get(0);
		pedro.setNome("Pedro Paulo");
		dao.limpar(pedro);
		tx.commit();
		assertFalse(session.contains(pedro));
		session.close();
		// The next currentSession call opens a new session because the previous one is closed; the
		// final line closes that one.
		assertEquals(Arrays.asList("Pedro Paulo"), dao.nomes(new Cliente("Paulo", null)));
		HibernateUtil.currentSession().close();
	}
}
