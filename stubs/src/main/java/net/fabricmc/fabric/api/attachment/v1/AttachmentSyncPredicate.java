// Stand-in for Fabric API.
package net.fabricmc.fabric.api.attachment.v1;

public enum AttachmentSyncPredicate {
    TARGET_ONLY;

    /**
     * A fixed constant that tests nothing, unlike Fabric API's predicate.
     */
    public static AttachmentSyncPredicate targetOnly() {
        return TARGET_ONLY;
    }
}
