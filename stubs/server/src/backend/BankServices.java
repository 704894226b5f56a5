/* Stand-in backend (stubs/server): bank cards, banks, recharge, withdraw and quick-pay signing. */
package backend;

final class BankServices {

	private final Store store;

	BankServices(StubServer server) {
		this.store = server.store;
	}
}
