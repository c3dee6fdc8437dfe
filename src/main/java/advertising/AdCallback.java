package advertising;

/** Hears what becomes of a full-screen ad. */
public interface AdCallback {
    void onShown(AdEvent event);

    void onClosed();

    void onFailed();
}
