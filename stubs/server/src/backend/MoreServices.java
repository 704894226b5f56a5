/* Stand-in backend (stubs/server): the more tab: announcements and suggestions. */
package backend;

final class MoreServices {

	private final Store store;

	MoreServices(StubServer server) {
		this.store = server.store;
	}
}
