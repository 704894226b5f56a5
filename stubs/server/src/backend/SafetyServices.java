/* Stand-in backend (stubs/server): safety centre: passwords, phone, e-mail, real name, log out. */
package backend;

final class SafetyServices {

	private final Store store;

	SafetyServices(StubServer server) {
		this.store = server.store;
	}
}
