package gov.pr.celepar.framework.database;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * Fornece a Session do Hibernate da thread atual, aberta de uma unica SessionFactory
 * configurada pelo hibernate.cfg.xml do classpath.
 */
public class HibernateUtil {

	private static SessionFactory sessionFactory;

	private static final ThreadLocal<Session> session = new ThreadLocal<Session>();

	/**
	 * Retorna a Session da thread atual, abrindo uma nova se nao houver ou se a anterior foi fechada.
	 * @return Session.
	 */
	public static Session currentSession() {
		Session s = session.get();
		if (s == null || !s.isOpen()) {
			s = getSessionFactory().openSession();
			session.set(s);
		}
		return s;
	}

	private static synchronized SessionFactory getSessionFactory() {
		if (sessionFactory == null) {
			sessionFactory = new Configuration().configure().buildSessionFactory();
		}
		return sessionFactory;
	}
}
