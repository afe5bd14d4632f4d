package ir.lorritor.edalatehamrah.pojos;

/**
 * The "data" block of a case-notification section response. No member of it is read in this
 * tree.
 */
public final class NotificationInfoDataModel {
}
