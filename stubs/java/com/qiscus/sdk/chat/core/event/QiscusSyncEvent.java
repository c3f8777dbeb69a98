/* Stand-in for the Qiscus chat-core SDK's event (com.qiscus.sdk:chat-core, not served by the registry): a sync of the rooms started or ended. */
package com.qiscus.sdk.chat.core.event;

public enum QiscusSyncEvent { STARTED, COMPLETED }
