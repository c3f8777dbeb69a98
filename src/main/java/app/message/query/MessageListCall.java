/*
 * Runs one message query and turns each result row into a MessageWithRelations that holds a
 * MessageEntity plus attachment, reply and reaction lists. All the work is in call(), which makes
 * two passes over the same Cursor. The first pass puts an empty list under each message id in
 * three maps, and those maps are then passed to the owner's loader methods. After a rewind, the
 * second pass builds the entities and attaches the lists stored under each row's id. The owner
 * supplies the database handle, every value converter and the loaders, and the database calls c(),
 * q() and l() surround the read, with l() in a finally.
 */
package app.message.query;

import android.database.Cursor;

import app.chat.model.ChannelInfoEntity;
import app.sync.SyncStatus;
import chat.attachment.AttachmentEntity;
import chat.reaction.ReactionEntity;

import io.getstream.chat.android.client.models.MessageSyncType;

import java.util.Date;
import java.util.concurrent.Callable;

/**
 * Reads message rows together with their attachment and related rows inside one transaction.
 */
public final class MessageListCall implements Callable<java.util.List<MessageWithRelations>> {
    /**
     * Supplies the database whose methods surround the read, the converters that decode stored
     * codes, text and timestamps, and the loader methods that receive the id-keyed maps; call()
     * reads all of these through this reference.
     */
    public final MessageDaoImpl owner;
    /**
     * The query that call() runs; the inner finally releases it after the cursor is closed, so one
     * instance serves a single call().
     */
    public final j5.x_2 query;

    /**
     * Only stores both references; nothing is read until call() runs.
     */
    public MessageListCall(MessageDaoImpl owner, j5.x_2 query) { this.owner = owner; this.query = query; }

    /**
     * Builds one MessageWithRelations per cursor row, in cursor order, and returns the list, or
     * throws if any step fails; a null message is still added when a row has no message or channel
     * data, so the list size equals the row count.
     */
    @Override
    public final java.util.List<MessageWithRelations> call() throws Exception {
        // This call sits before the outer try, so l() in the outer finally runs on every exit once
        // it has returned, and is never reached if it throws.
        owner.database.c();
        // Stays null until the whole result is built; on any exception the method throws instead
        // of returning, so a partial list is never handed out.
        java.util.List<MessageWithRelations> db4j_ret = null;
        try {
            // The inner try closes this Cursor and then releases the query, whether the row
            // reading finishes or throws.
            final Cursor _cursor = bc0.u_2.m(owner.database, query, true);
            try {
                // Each column name is resolved once, before any row is read, and the resulting
                // ints are the indexes passed to every isNull, getString, getInt and getLong call
                // below.
                final int _cursorIndexOfId = a1.b_2.J(_cursor, "id");
                final int _cursorIndexOfCid = a1.b_2.J(_cursor, "cid");
                final int _cursorIndexOfUserId = a1.b_2.J(_cursor, "userId");
                final int _cursorIndexOfText = a1.b_2.J(_cursor, "text");
                final int _cursorIndexOfHtml = a1.b_2.J(_cursor, "html");
                final int _cursorIndexOfType = a1.b_2.J(_cursor, "type");
                final int _cursorIndexOfSyncStatus = a1.b_2.J(_cursor, "syncStatus");
                final int _cursorIndexOfSyncType = a1.b_2.J(_cursor, "syncType");
                final int _cursorIndexOfSyncContent = a1.b_2.J(_cursor, "syncContent");
                final int _cursorIndexOfReplyCount = a1.b_2.J(_cursor, "replyCount");
                final int _cursorIndexOfDeletedReplyCount = a1.b_2.J(_cursor, "deletedReplyCount");
                final int _cursorIndexOfCreatedAt = a1.b_2.J(_cursor, "createdAt");
                final int _cursorIndexOfCreatedLocallyAt = a1.b_2.J(_cursor, "createdLocallyAt");
                final int _cursorIndexOfUpdatedAt = a1.b_2.J(_cursor, "updatedAt");
                final int _cursorIndexOfUpdatedLocallyAt = a1.b_2.J(_cursor, "updatedLocallyAt");
                final int _cursorIndexOfDeletedAt = a1.b_2.J(_cursor, "deletedAt");
                final int _cursorIndexOfRemoteMentionedUserIds = a1.b_2.J(_cursor, "remoteMentionedUserIds");
                final int _cursorIndexOfMentionedUsersId = a1.b_2.J(_cursor, "mentionedUsersId");
                final int _cursorIndexOfReactionCounts = a1.b_2.J(_cursor, "reactionCounts");
                final int _cursorIndexOfReactionScores = a1.b_2.J(_cursor, "reactionScores");
                final int _cursorIndexOfParentId = a1.b_2.J(_cursor, "parentId");
                final int _cursorIndexOfCommand = a1.b_2.J(_cursor, "command");
                final int _cursorIndexOfShadowed = a1.b_2.J(_cursor, "shadowed");
                final int _cursorIndexOfI18n = a1.b_2.J(_cursor, "i18n");
                final int _cursorIndexOfShowInChannel = a1.b_2.J(_cursor, "showInChannel");
                final int _cursorIndexOfSilent = a1.b_2.J(_cursor, "silent");
                final int _cursorIndexOfExtraData = a1.b_2.J(_cursor, "extraData");
                final int _cursorIndexOfReplyToId = a1.b_2.J(_cursor, "replyToId");
                final int _cursorIndexOfPinned = a1.b_2.J(_cursor, "pinned");
                final int _cursorIndexOfPinnedAt = a1.b_2.J(_cursor, "pinnedAt");
                final int _cursorIndexOfPinExpires = a1.b_2.J(_cursor, "pinExpires");
                final int _cursorIndexOfPinnedByUserId = a1.b_2.J(_cursor, "pinnedByUserId");
                final int _cursorIndexOfThreadParticipantsIds = a1.b_2.J(_cursor, "threadParticipantsIds");
                final int _cursorIndexOfSkipPushNotification = a1.b_2.J(_cursor, "skipPushNotification");
                final int _cursorIndexOfSkipEnrichUrl = a1.b_2.J(_cursor, "skipEnrichUrl");
                // The five channel_info-prefixed columns carry the fields of an embedded
                // ChannelInfoEntity; the prefix keeps them apart from the message's own id, cid
                // and type columns.
                final int _cursorIndexOfCid_1 = a1.b_2.J(_cursor, "channel_infocid");
                final int _cursorIndexOfId_1 = a1.b_2.J(_cursor, "channel_infoid");
                final int _cursorIndexOfType_1 = a1.b_2.J(_cursor, "channel_infotype");
                final int _cursorIndexOfMemberCount = a1.b_2.J(_cursor, "channel_infomemberCount");
                final int _cursorIndexOfName = a1.b_2.J(_cursor, "channel_infoname");
                // Three maps keyed by the message id string; the first pass fills them with empty
                // lists so the loaders get the full id set at once instead of one lookup per row.
                final u.a_2<String, java.util.ArrayList<AttachmentEntity>> _collectionAttachments = new u.a_2<String, java.util.ArrayList<AttachmentEntity>>();
                final u.a_2<String, java.util.ArrayList<ReactionEntity>> _collectionReplies = new u.a_2<String, java.util.ArrayList<ReactionEntity>>();
                final u.a_2<String, java.util.ArrayList<ReactionEntity>> _collectionReactions = new u.a_2<String, java.util.ArrayList<ReactionEntity>>();
                // The first pass only registers ids. When two rows share an id, the second row
                // finds the list the first row stored and reuses it, so both rows later receive
                // the same list object.
                while (_cursor.moveToNext()) {
                    final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                    java.util.ArrayList<AttachmentEntity> _tmpAttachmentsCollection = _collectionAttachments.get(_tmpKey);
                    if (_tmpAttachmentsCollection == null) {
                        _tmpAttachmentsCollection = new java.util.ArrayList<AttachmentEntity>();
                        _collectionAttachments.put(_tmpKey, _tmpAttachmentsCollection);
                    }
                    // The id column is read again for each map, so all three maps end up with the
                    // same set of keys.
                    final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                    java.util.ArrayList<ReactionEntity> _tmpRepliesCollection = _collectionReplies.get(_tmpKey_1);
                    if (_tmpRepliesCollection == null) {
                        _tmpRepliesCollection = new java.util.ArrayList<ReactionEntity>();
                        _collectionReplies.put(_tmpKey_1, _tmpRepliesCollection);
                    }
                    final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
                    java.util.ArrayList<ReactionEntity> _tmpReactionsCollection = _collectionReactions.get(_tmpKey_2);
                    if (_tmpReactionsCollection == null) {
                        _tmpReactionsCollection = new java.util.ArrayList<ReactionEntity>();
                        _collectionReactions.put(_tmpKey_2, _tmpReactionsCollection);
                    }
                }
                // Rewinds to before the first row; without it the second moveToNext loop would
                // start past the last row and the result would be empty.
                _cursor.moveToPosition(-1);
                // The second pass reads these same maps, so the lists it attaches are whatever the
                // maps hold after these three calls; the calls must therefore stay between the two
                // passes.
                owner.loadAttachments(_collectionAttachments);
                owner.loadReplies(_collectionReplies);
                owner.loadReplies(_collectionReactions);
                // Sized to the row count because exactly one entry is added per row, including
                // rows whose message is null.
                final java.util.ArrayList<MessageWithRelations> _result = new java.util.ArrayList<MessageWithRelations>(_cursor.getCount());
                // The second pass decodes each row into entities and pairs it with the lists
                // stored under its id.
                while (_cursor.moveToNext()) {
                    final MessageEntity _tmpMessage;
                    // The message is built unless all 40 columns, the channel_info ones included,
                    // are null; a row that is null in every column gives a null MessageEntity but
                    // still gets an entry with its three lists.
                    if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCid) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfHtml) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfSyncStatus) && _cursor.isNull(_cursorIndexOfSyncType) && _cursor.isNull(_cursorIndexOfSyncContent) && _cursor.isNull(_cursorIndexOfReplyCount) && _cursor.isNull(_cursorIndexOfDeletedReplyCount) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfCreatedLocallyAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfUpdatedLocallyAt) && _cursor.isNull(_cursorIndexOfDeletedAt) && _cursor.isNull(_cursorIndexOfRemoteMentionedUserIds) && _cursor.isNull(_cursorIndexOfMentionedUsersId) && _cursor.isNull(_cursorIndexOfReactionCounts) && _cursor.isNull(_cursorIndexOfReactionScores) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfCommand) && _cursor.isNull(_cursorIndexOfShadowed) && _cursor.isNull(_cursorIndexOfI18n) && _cursor.isNull(_cursorIndexOfShowInChannel) && _cursor.isNull(_cursorIndexOfSilent) && _cursor.isNull(_cursorIndexOfExtraData) && _cursor.isNull(_cursorIndexOfReplyToId) && _cursor.isNull(_cursorIndexOfPinned) && _cursor.isNull(_cursorIndexOfPinnedAt) && _cursor.isNull(_cursorIndexOfPinExpires) && _cursor.isNull(_cursorIndexOfPinnedByUserId) && _cursor.isNull(_cursorIndexOfThreadParticipantsIds) && _cursor.isNull(_cursorIndexOfSkipPushNotification) && _cursor.isNull(_cursorIndexOfSkipEnrichUrl) && _cursor.isNull(_cursorIndexOfCid_1) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfMemberCount) && _cursor.isNull(_cursorIndexOfName))) {
                        final String _tmpId;
                        // Nullable text columns are checked with isNull before getString, so a SQL
                        // NULL reaches the entity as Java null; the same pattern repeats for cid,
                        // userId, text, html, type, parentId, command, replyToId and
                        // pinnedByUserId.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpCid;
                        if (_cursor.isNull(_cursorIndexOfCid)) {
                            _tmpCid = null;
                        } else {
                            _tmpCid = _cursor.getString(_cursorIndexOfCid);
                        }
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        final String _tmpText;
                        if (_cursor.isNull(_cursorIndexOfText)) {
                            _tmpText = null;
                        } else {
                            _tmpText = _cursor.getString(_cursorIndexOfText);
                        }
                        final String _tmpHtml;
                        if (_cursor.isNull(_cursorIndexOfHtml)) {
                            _tmpHtml = null;
                        } else {
                            _tmpHtml = _cursor.getString(_cursorIndexOfHtml);
                        }
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        // syncStatus is read with getInt and no isNull check, and its integer code
                        // is turned into a SyncStatus by the owner's converter.
                        final int _tmpSyncStatus;
                        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
                        final SyncStatus _tmp = owner.syncStatusConverter.fromCode(_tmpSyncStatus);
                        final MessageSyncType _tmpSyncType;
                        // syncType goes through a boxed Integer so that a NULL column gives a null
                        // MessageSyncType without calling the converter, while a stored value such
                        // as 2 goes through toMessageSyncType(2).
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfSyncType)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfSyncType);
                        }
                        if (_tmp_1 == null) {
                            _tmpSyncType = null;
                        } else {
                            _tmpSyncType = owner.valueUtils.toMessageSyncType(_tmp_1);
                        }
                        final String _tmpSyncContent;
                        if (_cursor.isNull(_cursorIndexOfSyncContent)) {
                            _tmpSyncContent = null;
                        } else {
                            _tmpSyncContent = _cursor.getString(_cursorIndexOfSyncContent);
                        }
                        // Unlike syncType, the syncContent text is passed to its converter even
                        // when the column is NULL.
                        final SyncContent _tmp_2 = owner.syncContentConverter.toSyncContent(_tmpSyncContent);
                        // Both reply counts are plain ints read without an isNull check.
                        final int _tmpReplyCount;
                        _tmpReplyCount = _cursor.getInt(_cursorIndexOfReplyCount);
                        final int _tmpDeletedReplyCount;
                        _tmpDeletedReplyCount = _cursor.getInt(_cursorIndexOfDeletedReplyCount);
                        // Timestamps are read as a boxed Long so a NULL column reaches toDate as
                        // null instead of 0; createdLocallyAt, updatedAt, updatedLocallyAt,
                        // deletedAt, pinnedAt and pinExpires follow the same steps.
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        final Date _tmpCreatedAt;
                        _tmpCreatedAt = owner.dateConverter.toDate(_tmp_3);
                        final Long _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfCreatedLocallyAt)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedLocallyAt);
                        }
                        final Date _tmpCreatedLocallyAt;
                        _tmpCreatedLocallyAt = owner.dateConverter.toDate(_tmp_4);
                        final Long _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        final Date _tmpUpdatedAt;
                        _tmpUpdatedAt = owner.dateConverter.toDate(_tmp_5);
                        final Long _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfUpdatedLocallyAt)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getLong(_cursorIndexOfUpdatedLocallyAt);
                        }
                        final Date _tmpUpdatedLocallyAt;
                        _tmpUpdatedLocallyAt = owner.dateConverter.toDate(_tmp_6);
                        final Long _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getLong(_cursorIndexOfDeletedAt);
                        }
                        final Date _tmpDeletedAt;
                        _tmpDeletedAt = owner.dateConverter.toDate(_tmp_7);
                        final String _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfRemoteMentionedUserIds)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfRemoteMentionedUserIds);
                        }
                        final java.util.List<String> _tmpRemoteMentionedUserIds;
                        // List and map fields must come out of their converters non-null. A null
                        // result throws IllegalStateException, which closes the cursor, releases
                        // the query and reaches l() while skipping q(), and call() returns
                        // nothing.
                        _tmpRemoteMentionedUserIds = owner.listConverter.toStringList(_tmp_8);
                        if (_tmpRemoteMentionedUserIds == null) {
                            throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                        }
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfMentionedUsersId)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfMentionedUsersId);
                        }
                        final java.util.List<String> _tmpMentionedUsersId;
                        _tmpMentionedUsersId = owner.listConverter.toStringList(_tmp_9);
                        // mentionedUsersId gets the same non-null check as remoteMentionedUserIds,
                        // through the same list converter.
                        if (_tmpMentionedUsersId == null) {
                            throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                        }
                        final String _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfReactionCounts)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getString(_cursorIndexOfReactionCounts);
                        }
                        final java.util.Map<String, Integer> _tmpReactionCounts;
                        // The reaction counts and, below, the reaction scores are decoded to a
                        // string-to-integer map, and each must be non-null or the whole call
                        // fails.
                        _tmpReactionCounts = owner.mapConverter.toIntMap(_tmp_10);
                        if (_tmpReactionCounts == null) {
                            throw new IllegalStateException("Expected non-null java.util.Map<java.lang.String, java.lang.Integer>, but it was null.");
                        }
                        final String _tmp_11;
                        if (_cursor.isNull(_cursorIndexOfReactionScores)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getString(_cursorIndexOfReactionScores);
                        }
                        final java.util.Map<String, Integer> _tmpReactionScores;
                        _tmpReactionScores = owner.mapConverter.toIntMap(_tmp_11);
                        if (_tmpReactionScores == null) {
                            throw new IllegalStateException("Expected non-null java.util.Map<java.lang.String, java.lang.Integer>, but it was null.");
                        }
                        final String _tmpParentId;
                        if (_cursor.isNull(_cursorIndexOfParentId)) {
                            _tmpParentId = null;
                        } else {
                            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                        }
                        final String _tmpCommand;
                        if (_cursor.isNull(_cursorIndexOfCommand)) {
                            _tmpCommand = null;
                        } else {
                            _tmpCommand = _cursor.getString(_cursorIndexOfCommand);
                        }
                        // Flags are stored as integers: any nonzero value is true, so 1 and -1
                        // both give true and only 0 gives false; showInChannel, silent, pinned,
                        // skipPushNotification and skipEnrichUrl are decoded the same way.
                        final boolean _tmpShadowed;
                        final int _tmp_12;
                        _tmp_12 = _cursor.getInt(_cursorIndexOfShadowed);
                        _tmpShadowed = _tmp_12 != 0;
                        final String _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfI18n)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getString(_cursorIndexOfI18n);
                        }
                        final java.util.Map<String, String> _tmpI18n;
                        // The i18n column decodes to a string-to-string map and, like the other
                        // maps, must not convert to null.
                        _tmpI18n = owner.mapConverter.toStringMap(_tmp_13);
                        if (_tmpI18n == null) {
                            throw new IllegalStateException("Expected non-null java.util.Map<java.lang.String, java.lang.String>, but it was null.");
                        }
                        final boolean _tmpShowInChannel;
                        final int _tmp_14;
                        _tmp_14 = _cursor.getInt(_cursorIndexOfShowInChannel);
                        _tmpShowInChannel = _tmp_14 != 0;
                        final boolean _tmpSilent;
                        final int _tmp_15;
                        _tmp_15 = _cursor.getInt(_cursorIndexOfSilent);
                        _tmpSilent = _tmp_15 != 0;
                        final String _tmp_16;
                        if (_cursor.isNull(_cursorIndexOfExtraData)) {
                            _tmp_16 = null;
                        } else {
                            _tmp_16 = _cursor.getString(_cursorIndexOfExtraData);
                        }
                        final java.util.Map<String, Object> _tmpExtraData;
                        // extraData decodes to a map of arbitrary values and is held to the same
                        // non-null rule.
                        _tmpExtraData = owner.extraDataConverter.toObjectMap(_tmp_16);
                        if (_tmpExtraData == null) {
                            throw new IllegalStateException("Expected non-null java.util.Map<java.lang.String, java.lang.Object>, but it was null.");
                        }
                        final String _tmpReplyToId;
                        if (_cursor.isNull(_cursorIndexOfReplyToId)) {
                            _tmpReplyToId = null;
                        } else {
                            _tmpReplyToId = _cursor.getString(_cursorIndexOfReplyToId);
                        }
                        final boolean _tmpPinned;
                        final int _tmp_17;
                        _tmp_17 = _cursor.getInt(_cursorIndexOfPinned);
                        _tmpPinned = _tmp_17 != 0;
                        final Long _tmp_18;
                        if (_cursor.isNull(_cursorIndexOfPinnedAt)) {
                            _tmp_18 = null;
                        } else {
                            _tmp_18 = _cursor.getLong(_cursorIndexOfPinnedAt);
                        }
                        final Date _tmpPinnedAt;
                        _tmpPinnedAt = owner.dateConverter.toDate(_tmp_18);
                        final Long _tmp_19;
                        if (_cursor.isNull(_cursorIndexOfPinExpires)) {
                            _tmp_19 = null;
                        } else {
                            _tmp_19 = _cursor.getLong(_cursorIndexOfPinExpires);
                        }
                        final Date _tmpPinExpires;
                        _tmpPinExpires = owner.dateConverter.toDate(_tmp_19);
                        final String _tmpPinnedByUserId;
                        if (_cursor.isNull(_cursorIndexOfPinnedByUserId)) {
                            _tmpPinnedByUserId = null;
                        } else {
                            _tmpPinnedByUserId = _cursor.getString(_cursorIndexOfPinnedByUserId);
                        }
                        final String _tmp_20;
                        if (_cursor.isNull(_cursorIndexOfThreadParticipantsIds)) {
                            _tmp_20 = null;
                        } else {
                            _tmp_20 = _cursor.getString(_cursorIndexOfThreadParticipantsIds);
                        }
                        final java.util.List<String> _tmpThreadParticipantsIds;
                        // threadParticipantsIds follows the same list conversion and non-null
                        // check as the mention lists.
                        _tmpThreadParticipantsIds = owner.listConverter.toStringList(_tmp_20);
                        if (_tmpThreadParticipantsIds == null) {
                            throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                        }
                        final boolean _tmpSkipPushNotification;
                        final int _tmp_21;
                        _tmp_21 = _cursor.getInt(_cursorIndexOfSkipPushNotification);
                        _tmpSkipPushNotification = _tmp_21 != 0;
                        final boolean _tmpSkipEnrichUrl;
                        final int _tmp_22;
                        _tmp_22 = _cursor.getInt(_cursorIndexOfSkipEnrichUrl);
                        _tmpSkipEnrichUrl = _tmp_22 != 0;
                        final ChannelInfoEntity _tmpChannel;
                        // A channel is built when at least one of the five channel_info columns is
                        // non-null. For example, a row where only channel_infoname is set gives a
                        // ChannelInfoEntity with that name and four nulls, and a row with all five
                        // NULL gives no channel.
                        if (!(_cursor.isNull(_cursorIndexOfCid_1) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfMemberCount) && _cursor.isNull(_cursorIndexOfName))) {
                            final String _tmpCid_1;
                            if (_cursor.isNull(_cursorIndexOfCid_1)) {
                                _tmpCid_1 = null;
                            } else {
                                _tmpCid_1 = _cursor.getString(_cursorIndexOfCid_1);
                            }
                            final String _tmpId_1;
                            if (_cursor.isNull(_cursorIndexOfId_1)) {
                                _tmpId_1 = null;
                            } else {
                                _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
                            }
                            final String _tmpType_1;
                            if (_cursor.isNull(_cursorIndexOfType_1)) {
                                _tmpType_1 = null;
                            } else {
                                _tmpType_1 = _cursor.getString(_cursorIndexOfType_1);
                            }
                            final Integer _tmpMemberCount;
                            if (_cursor.isNull(_cursorIndexOfMemberCount)) {
                                _tmpMemberCount = null;
                            } else {
                                // memberCount is boxed so a NULL column stays null instead of
                                // becoming 0.
                                _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
                            }
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            // The constructor takes memberCount first, which differs from the
                            // column order above; keep this argument order if the entity's
                            // constructor changes.
                            _tmpChannel = new ChannelInfoEntity(_tmpMemberCount, _tmpCid_1, _tmpId_1, _tmpType_1, _tmpName);
                        } else {
                            _tmpChannel = null;
                        }
                        // The 36 arguments must match the MessageEntity constructor's order; the
                        // channel sits between showInChannel and silent rather than next to the
                        // other channel columns.
                        _tmpMessage = new MessageEntity(_tmpId, _tmpCid, _tmpUserId, _tmpText, _tmpHtml, _tmpType, _tmp, _tmpSyncType, _tmp_2, _tmpReplyCount, _tmpDeletedReplyCount, _tmpCreatedAt, _tmpCreatedLocallyAt, _tmpUpdatedAt, _tmpUpdatedLocallyAt, _tmpDeletedAt, _tmpRemoteMentionedUserIds, _tmpMentionedUsersId, _tmpReactionCounts, _tmpReactionScores, _tmpParentId, _tmpCommand, _tmpShadowed, _tmpI18n, _tmpShowInChannel, _tmpChannel, _tmpSilent, _tmpExtraData, _tmpReplyToId, _tmpPinned, _tmpPinnedAt, _tmpPinExpires, _tmpPinnedByUserId, _tmpThreadParticipantsIds, _tmpSkipPushNotification, _tmpSkipEnrichUrl);
                    } else {
                        _tmpMessage = null;
                    }
                    // The id is read again to find this row's lists. The empty-list fallback only
                    // applies when the key is missing from a map; for an id such as "m1" the first
                    // pass always stored a list, so the stored list is used.
                    final java.util.ArrayList<AttachmentEntity> _tmpAttachmentsCollection_1;
                    final String _tmpKey_3;
                    _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
                    _tmpAttachmentsCollection_1 = _collectionAttachments.get(_tmpKey_3);
                    final java.util.ArrayList<AttachmentEntity> _tmpAttachmentsCollection_2 = _tmpAttachmentsCollection_1 != null ? _tmpAttachmentsCollection_1 : new java.util.ArrayList<AttachmentEntity>();
                    final java.util.ArrayList<ReactionEntity> _tmpRepliesCollection_1;
                    final String _tmpKey_4;
                    _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
                    _tmpRepliesCollection_1 = _collectionReplies.get(_tmpKey_4);
                    final java.util.ArrayList<ReactionEntity> _tmpRepliesCollection_2 = _tmpRepliesCollection_1 != null ? _tmpRepliesCollection_1 : new java.util.ArrayList<ReactionEntity>();
                    final java.util.ArrayList<ReactionEntity> _tmpReactionsCollection_1;
                    final String _tmpKey_5;
                    _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
                    _tmpReactionsCollection_1 = _collectionReactions.get(_tmpKey_5);
                    final java.util.ArrayList<ReactionEntity> _tmpReactionsCollection_2 = _tmpReactionsCollection_1 != null ? _tmpReactionsCollection_1 : new java.util.ArrayList<ReactionEntity>();
                    // Each row adds exactly one entry, so the output order and count follow the
                    // cursor.
                    _result.add(new MessageWithRelations(_tmpMessage, _tmpAttachmentsCollection_2, _tmpRepliesCollection_2, _tmpReactionsCollection_2));
                }
                // Assigned only after every row has been decoded, so an exception in the loop
                // leaves it null.
                db4j_ret = _result;
                // Reached only once the whole result is built; any earlier exception skips this
                // call but still reaches l() in the outer finally.
                owner.database.q();
            } finally {
                // The cursor is closed and the query released here, before the outer finally runs
                // l().
                _cursor.close();
                query.release();
            }
        } finally {
            // Runs last on every path after c() returned, whether call() succeeds or throws.
            owner.database.l();
        }
        // Non-null here, because any failure above throws before this return.
        return db4j_ret;
    }
}
