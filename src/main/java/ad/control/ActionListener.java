package ad.control;

/** Told when the primary action of an item is taken (AgreementItem.handlePay). */
public interface ActionListener {
    void onPrimary();
}
