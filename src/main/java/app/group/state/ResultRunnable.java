/*
 * Runnable that calls GroupSession.removeMember with the stored request and a decoded string.
 */
package app.group.state;

public final class ResultRunnable implements Runnable {

    @Override
    public final void run() {
        GroupSession.removeMember(owner, app.crypto.Base64Decryptor.decodeString(new byte[]{}, 8));
    }

    public final LoadRequest owner;

    public ResultRunnable(LoadRequest context) {
        this.owner = context;
    }
}
