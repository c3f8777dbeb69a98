/*
 * Loads a list of messages, together with attachment and reply lists, by running one SQL query
 * inside a database transaction. The call first scans the result rows and records each distinct
 * message id in three maps of empty lists. It hands those maps to the DAO, rewinds the cursor,
 * then scans again to turn each row into a MessageEntity paired with the lists stored under its
 * id. The DAO supplies the database, the column converters and the calls that receive the maps,
 * while the query object is released once the cursor is closed. Any exception while building a row
 * skips setTransactionSuccessful, so endTransaction does not commit.
 */
package app.message.query;

import android.database.Cursor;

import chat.attachment.AttachmentEntity;
import app.chat.model.ChannelInfoEntity;
import app.database.ChipSpacers;
import app.database.RoomSqlQuery;
import app.mapping.SyncStatusMapper;
import app.message.ReplyEntity;
import app.shared.FieldArithmetic;
import app.sync.SyncStatus;
import util.ValueUtils;

import io.getstream.chat.android.client.models.MessageSyncType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Implements Callable, so the whole load runs through call(); each call opens its own transaction
 * and cursor, and releases the query when it finishes.
 */
public final class MessageListLoader implements Callable<List<MessageWithRelations>> {
    /**
     * Source of the database handle, of the type converters that decode stored columns, and of the
     * setAttachments and setReplies calls that receive the id maps.
     */
    public final MessageDao dao;
    /**
     * The query to run; call releases it in its inner finally block, after the cursor is closed.
     */
    public final RoomSqlQuery query;

    public MessageListLoader(MessageDao messageDao, RoomSqlQuery roomSqlQuery) {
        this.dao = messageDao;
        this.query = roomSqlQuery;
    }

    /**
     * Returns one MessageWithRelations per cursor row, in cursor order. Rows are read twice: the
     * first pass only collects ids and the second builds entities, so the cursor must be rewound
     * between the passes.
     */
    @Override // java.util.concurrent.Callable
    public final List<MessageWithRelations> call() throws Exception {
        Cursor queryAsMatrixCursor;
        // The transaction starts before the query, so the read and the DAO's setAttachments and
        // setReplies calls all run between beginTransaction and endTransaction; the outer finally
        // always ends it.
        this.dao.database.beginTransaction();
        try {
            // The cursor is opened inside the try, so endTransaction still runs if the query
            // itself throws.
            queryAsMatrixCursor = FieldArithmetic.queryAsMatrixCursor(this.dao.database, this.query, true);
            try {
                // Column positions are looked up once by name and reused for every row in both
                // passes.
                int idIndex = ChipSpacers.getColumnIndex(queryAsMatrixCursor, "id");
                int cidIndex = ChipSpacers.getColumnIndex(queryAsMatrixCursor, "cid");
                int userIdIndex = ChipSpacers.getColumnIndex(queryAsMatrixCursor, "userId");
                int textIndex = ChipSpacers.getColumnIndex(queryAsMatrixCursor, "text");
                int htmlIndex = ChipSpacers.getColumnIndex(queryAsMatrixCursor, "html");
                int typeIndex = ChipSpacers.getColumnIndex(queryAsMatrixCursor, "type");
                int syncStatusIndex = ChipSpacers.getColumnIndex(queryAsMatrixCursor, "syncStatus");
                int syncTypeIndex = ChipSpacers.getColumnIndex(queryAsMatrixCursor, "syncType");
                int syncContentIndex = ChipSpacers.getColumnIndex(queryAsMatrixCursor, "syncContent");
                int replyCountIndex = ChipSpacers.getColumnIndex(queryAsMatrixCursor, "replyCount");
                int deletedReplyCountIndex = ChipSpacers.getColumnIndex(queryAsMatrixCursor, "deletedReplyCount");
                int createdAtIndex = ChipSpacers.getColumnIndex(queryAsMatrixCursor, "createdAt");
                int createdLocallyAtIndex = ChipSpacers.getColumnIndex(queryAsMatrixCursor, "createdLocallyAt");
                int updatedAtIndex = ChipSpacers.getColumnIndex(queryAsMatrixCursor, "updatedAt");
                int updatedLocallyAtIndex = ChipSpacers.getColumnIndex(queryAsMatrixCursor, "updatedLocallyAt");
                int deletedAtIndex = ChipSpacers.getColumnIndex(queryAsMatrixCursor, "deletedAt");
                int remoteMentionedUserIdsIndex = ChipSpacers.getColumnIndex(queryAsMatrixCursor, "remoteMentionedUserIds");
                int mentionedUsersIdIndex = ChipSpacers.getColumnIndex(queryAsMatrixCursor, "mentionedUsersId");
                int reactionCountsIndex = ChipSpacers.getColumnIndex(queryAsMatrixCursor, "reactionCounts");
                int reactionScoresIndex = ChipSpacers.getColumnIndex(queryAsMatrixCursor, "reactionScores");
                int parentIdIndex = ChipSpacers.getColumnIndex(queryAsMatrixCursor, "parentId");
                int commandIndex = ChipSpacers.getColumnIndex(queryAsMatrixCursor, "command");
                int shadowedIndex = ChipSpacers.getColumnIndex(queryAsMatrixCursor, "shadowed");
                int i18nIndex = ChipSpacers.getColumnIndex(queryAsMatrixCursor, "i18n");
                int showInChannelIndex = ChipSpacers.getColumnIndex(queryAsMatrixCursor, "showInChannel");
                int silentIndex = ChipSpacers.getColumnIndex(queryAsMatrixCursor, "silent");
                int extraDataIndex = ChipSpacers.getColumnIndex(queryAsMatrixCursor, "extraData");
                int replyToIdIndex = ChipSpacers.getColumnIndex(queryAsMatrixCursor, "replyToId");
                int pinnedIndex = ChipSpacers.getColumnIndex(queryAsMatrixCursor, "pinned");
                int pinnedAtIndex = ChipSpacers.getColumnIndex(queryAsMatrixCursor, "pinnedAt");
                int pinExpiresIndex = ChipSpacers.getColumnIndex(queryAsMatrixCursor, "pinExpires");
                int pinnedByUserIdIndex = ChipSpacers.getColumnIndex(queryAsMatrixCursor, "pinnedByUserId");
                int threadParticipantsIdsIndex = ChipSpacers.getColumnIndex(queryAsMatrixCursor, "threadParticipantsIds");
                int skipPushNotificationIndex = ChipSpacers.getColumnIndex(queryAsMatrixCursor, "skipPushNotification");
                int skipEnrichUrlIndex = ChipSpacers.getColumnIndex(queryAsMatrixCursor, "skipEnrichUrl");
                // These five prefixed columns hold the embedded channel info and are decoded
                // together into one ChannelInfoEntity further down.
                int channelCidIndex = ChipSpacers.getColumnIndex(queryAsMatrixCursor, "channel_infocid");
                int channelIdIndex = ChipSpacers.getColumnIndex(queryAsMatrixCursor, "channel_infoid");
                int channelTypeIndex = ChipSpacers.getColumnIndex(queryAsMatrixCursor, "channel_infotype");
                int channelMemberCountIndex = ChipSpacers.getColumnIndex(queryAsMatrixCursor, "channel_infomemberCount");
                int channelNameIndex = ChipSpacers.getColumnIndex(queryAsMatrixCursor, "channel_infoname");
                // Three maps keyed by the message id string. The attachment list, the reply list
                // and the second reply list for a message are all found under that same key.
                u.a_2<String, ArrayList<AttachmentEntity>> attachmentsById = new u.a_2<>();
                u.a_2<String, ArrayList<ReplyEntity>> repliesById = new u.a_2<>();
                u.a_2<String, ArrayList<ReplyEntity>> secondRepliesById = new u.a_2<>();
                // First pass: registers each distinct id once. Rows that repeat an id share one
                // list; for example, ids "a", "b", "a" give two keys, and both "a" rows later
                // receive the same list object.
                while (queryAsMatrixCursor.moveToNext()) {
                    String attachmentKey = queryAsMatrixCursor.getString(idIndex);
                    // The null check keeps an existing list in place when an id appears again, so
                    // a duplicate row does not replace it with a new one.
                    if (attachmentsById.get(attachmentKey) == null) {
                        attachmentsById.put(attachmentKey, new ArrayList<>());
                    }
                    String replyKey = queryAsMatrixCursor.getString(idIndex);
                    if (repliesById.get(replyKey) == null) {
                        repliesById.put(replyKey, new ArrayList<>());
                    }
                    String secondReplyKey = queryAsMatrixCursor.getString(idIndex);
                    if (secondRepliesById.get(secondReplyKey) == null) {
                        secondRepliesById.put(secondReplyKey, new ArrayList<>());
                    }
                }
                // Moves back before the first row. Without this the second loop would start past
                // the last row and return an empty list.
                queryAsMatrixCursor.moveToPosition(-1);
                // The maps are handed over after all ids are known and before any entity is built.
                // The second pass reads the lists back from these same maps, so whatever they hold
                // after these calls is what each row receives.
                this.dao.setAttachments(attachmentsById);
                this.dao.setReplies(repliesById);
                // The second reply map goes through the same setReplies call as the first one.
                this.dao.setReplies(secondRepliesById);
                // Capacity is the row count, because the second pass adds exactly one element per
                // row, including rows that produce a null entity.
                ArrayList messages = new ArrayList(queryAsMatrixCursor.getCount());
                // Second pass: builds the entity for each row and attaches the lists registered
                // under its id in the first pass.
                while (queryAsMatrixCursor.moveToNext()) {
                    MessageEntity messageEntity;
                    // A row whose columns are all null carries no message
                    if (queryAsMatrixCursor.isNull(idIndex) && queryAsMatrixCursor.isNull(cidIndex)
                            && queryAsMatrixCursor.isNull(userIdIndex) && queryAsMatrixCursor.isNull(textIndex)
                            && queryAsMatrixCursor.isNull(htmlIndex) && queryAsMatrixCursor.isNull(typeIndex)
                            && queryAsMatrixCursor.isNull(syncStatusIndex) && queryAsMatrixCursor.isNull(syncTypeIndex)
                            && queryAsMatrixCursor.isNull(syncContentIndex) && queryAsMatrixCursor.isNull(replyCountIndex)
                            && queryAsMatrixCursor.isNull(deletedReplyCountIndex) && queryAsMatrixCursor.isNull(createdAtIndex)
                            && queryAsMatrixCursor.isNull(createdLocallyAtIndex) && queryAsMatrixCursor.isNull(updatedAtIndex)
                            && queryAsMatrixCursor.isNull(updatedLocallyAtIndex) && queryAsMatrixCursor.isNull(deletedAtIndex)
                            && queryAsMatrixCursor.isNull(remoteMentionedUserIdsIndex) && queryAsMatrixCursor.isNull(mentionedUsersIdIndex)
                            && queryAsMatrixCursor.isNull(reactionCountsIndex) && queryAsMatrixCursor.isNull(reactionScoresIndex)
                            && queryAsMatrixCursor.isNull(parentIdIndex) && queryAsMatrixCursor.isNull(commandIndex)
                            && queryAsMatrixCursor.isNull(shadowedIndex) && queryAsMatrixCursor.isNull(i18nIndex)
                            && queryAsMatrixCursor.isNull(showInChannelIndex) && queryAsMatrixCursor.isNull(silentIndex)
                            && queryAsMatrixCursor.isNull(extraDataIndex) && queryAsMatrixCursor.isNull(replyToIdIndex)
                            && queryAsMatrixCursor.isNull(pinnedIndex) && queryAsMatrixCursor.isNull(pinnedAtIndex)
                            && queryAsMatrixCursor.isNull(pinExpiresIndex) && queryAsMatrixCursor.isNull(pinnedByUserIdIndex)
                            && queryAsMatrixCursor.isNull(threadParticipantsIdsIndex) && queryAsMatrixCursor.isNull(skipPushNotificationIndex)
                            && queryAsMatrixCursor.isNull(skipEnrichUrlIndex) && queryAsMatrixCursor.isNull(channelCidIndex)
                            && queryAsMatrixCursor.isNull(channelIdIndex) && queryAsMatrixCursor.isNull(channelTypeIndex)
                            && queryAsMatrixCursor.isNull(channelMemberCountIndex) && queryAsMatrixCursor.isNull(channelNameIndex)) {
                        // A null entity is still added to the result below, so the list keeps one
                        // element per row.
                        messageEntity = null;
                    } else {
                        // Text columns turn SQL NULL into Java null instead of reading it through
                        // getString.
                        String id = queryAsMatrixCursor.isNull(idIndex) ? null : queryAsMatrixCursor.getString(idIndex);
                        String cid = queryAsMatrixCursor.isNull(cidIndex) ? null : queryAsMatrixCursor.getString(cidIndex);
                        String userId = queryAsMatrixCursor.isNull(userIdIndex) ? null : queryAsMatrixCursor.getString(userIdIndex);
                        String text = queryAsMatrixCursor.isNull(textIndex) ? null : queryAsMatrixCursor.getString(textIndex);
                        String html = queryAsMatrixCursor.isNull(htmlIndex) ? null : queryAsMatrixCursor.getString(htmlIndex);
                        String type = queryAsMatrixCursor.isNull(typeIndex) ? null : queryAsMatrixCursor.getString(typeIndex);
                        // Read with getInt and no null check, then mapped to a SyncStatus by
                        // SyncStatusMapper.
                        SyncStatus syncStatus = SyncStatusMapper.toSyncStatus(queryAsMatrixCursor.getInt(syncStatusIndex));
                        // Boxed so that a NULL column stays distinct from 0. Only a non-null value
                        // reaches ValueUtils.toSyncType; otherwise syncType is null.
                        Integer syncTypeValue = queryAsMatrixCursor.isNull(syncTypeIndex) ? null : Integer.valueOf(queryAsMatrixCursor.getInt(syncTypeIndex));
                        MessageSyncType syncType = syncTypeValue == null ? null : ValueUtils.toSyncType(syncTypeValue);
                        // The raw text, or null, is passed to the converter as is. Its result is
                        // not null-checked here, unlike the list and map columns.
                        SyncContent syncContent = this.dao.syncContentConverter.stringToSyncContent(queryAsMatrixCursor.isNull(syncContentIndex) ? null : queryAsMatrixCursor.getString(syncContentIndex));
                        // Counts are read as plain ints, with no null check.
                        int replyCount = queryAsMatrixCursor.getInt(replyCountIndex);
                        int deletedReplyCount = queryAsMatrixCursor.getInt(deletedReplyCountIndex);
                        // Timestamps are read as longs. Each NULL column becomes a null Long
                        // before ValueUtils.toDate, so toDate decides what a missing timestamp
                        // becomes.
                        Date createdAt = ValueUtils.toDate(queryAsMatrixCursor.isNull(createdAtIndex) ? null : Long.valueOf(queryAsMatrixCursor.getLong(createdAtIndex)));
                        Date createdLocallyAt = ValueUtils.toDate(queryAsMatrixCursor.isNull(createdLocallyAtIndex) ? null : Long.valueOf(queryAsMatrixCursor.getLong(createdLocallyAtIndex)));
                        Date updatedAt = ValueUtils.toDate(queryAsMatrixCursor.isNull(updatedAtIndex) ? null : Long.valueOf(queryAsMatrixCursor.getLong(updatedAtIndex)));
                        Date updatedLocallyAt = ValueUtils.toDate(queryAsMatrixCursor.isNull(updatedLocallyAtIndex) ? null : Long.valueOf(queryAsMatrixCursor.getLong(updatedLocallyAtIndex)));
                        Date deletedAt = ValueUtils.toDate(queryAsMatrixCursor.isNull(deletedAtIndex) ? null : Long.valueOf(queryAsMatrixCursor.getLong(deletedAtIndex)));
                        // List and map columns are decoded by the DAO converters. A null result
                        // throws IllegalStateException, which leaves call before
                        // setTransactionSuccessful and discards every row built so far.
                        List<String> remoteMentionedUserIds = this.dao.stringListConverter.stringToList(queryAsMatrixCursor.isNull(remoteMentionedUserIdsIndex) ? null : queryAsMatrixCursor.getString(remoteMentionedUserIdsIndex));
                        if (remoteMentionedUserIds == null) {
                            throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                        }
                        List<String> mentionedUsersId = this.dao.stringListConverter.stringToList(queryAsMatrixCursor.isNull(mentionedUsersIdIndex) ? null : queryAsMatrixCursor.getString(mentionedUsersIdIndex));
                        if (mentionedUsersId == null) {
                            throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                        }
                        Map<String, Integer> reactionCounts = this.dao.mapConverter.stringToIntMap(queryAsMatrixCursor.isNull(reactionCountsIndex) ? null : queryAsMatrixCursor.getString(reactionCountsIndex));
                        if (reactionCounts == null) {
                            throw new IllegalStateException("Expected non-null java.util.Map<java.lang.String, java.lang.Integer>, but it was null.");
                        }
                        Map<String, Integer> reactionScores = this.dao.mapConverter.stringToIntMap(queryAsMatrixCursor.isNull(reactionScoresIndex) ? null : queryAsMatrixCursor.getString(reactionScoresIndex));
                        if (reactionScores == null) {
                            throw new IllegalStateException("Expected non-null java.util.Map<java.lang.String, java.lang.Integer>, but it was null.");
                        }
                        String parentId = queryAsMatrixCursor.isNull(parentIdIndex) ? null : queryAsMatrixCursor.getString(parentIdIndex);
                        String command = queryAsMatrixCursor.isNull(commandIndex) ? null : queryAsMatrixCursor.getString(commandIndex);
                        // Booleans are stored as integers: 0 gives false, and any other value,
                        // such as 1 or 2, gives true.
                        boolean shadowed = queryAsMatrixCursor.getInt(shadowedIndex) != 0;
                        Map<String, String> i18n = this.dao.mapConverter.stringToStringMap(queryAsMatrixCursor.isNull(i18nIndex) ? null : queryAsMatrixCursor.getString(i18nIndex));
                        if (i18n == null) {
                            throw new IllegalStateException("Expected non-null java.util.Map<java.lang.String, java.lang.String>, but it was null.");
                        }
                        boolean showInChannel = queryAsMatrixCursor.getInt(showInChannelIndex) != 0;
                        boolean silent = queryAsMatrixCursor.getInt(silentIndex) != 0;
                        // Extra data decodes to a Map of String to Object and, like the other
                        // collections, must not be null.
                        Map<String, Object> extraData = this.dao.extraDataConverter.stringToExtraData(queryAsMatrixCursor.isNull(extraDataIndex) ? null : queryAsMatrixCursor.getString(extraDataIndex));
                        if (extraData == null) {
                            throw new IllegalStateException("Expected non-null java.util.Map<java.lang.String, java.lang.Object>, but it was null.");
                        }
                        String replyToId = queryAsMatrixCursor.isNull(replyToIdIndex) ? null : queryAsMatrixCursor.getString(replyToIdIndex);
                        boolean pinned = queryAsMatrixCursor.getInt(pinnedIndex) != 0;
                        // Pin timestamps take the same path from a nullable long to a Date as the
                        // creation and update times.
                        Date pinnedAt = ValueUtils.toDate(queryAsMatrixCursor.isNull(pinnedAtIndex) ? null : Long.valueOf(queryAsMatrixCursor.getLong(pinnedAtIndex)));
                        Date pinExpires = ValueUtils.toDate(queryAsMatrixCursor.isNull(pinExpiresIndex) ? null : Long.valueOf(queryAsMatrixCursor.getLong(pinExpiresIndex)));
                        String pinnedByUserId = queryAsMatrixCursor.isNull(pinnedByUserIdIndex) ? null : queryAsMatrixCursor.getString(pinnedByUserIdIndex);
                        // Thread participant ids use the same string-list converter as the mention
                        // columns and follow the same non-null rule.
                        List<String> threadParticipantsIds = this.dao.stringListConverter.stringToList(queryAsMatrixCursor.isNull(threadParticipantsIdsIndex) ? null : queryAsMatrixCursor.getString(threadParticipantsIdsIndex));
                        if (threadParticipantsIds == null) {
                            throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                        }
                        boolean skipPushNotification = queryAsMatrixCursor.getInt(skipPushNotificationIndex) != 0;
                        boolean skipEnrichUrl = queryAsMatrixCursor.getInt(skipEnrichUrlIndex) != 0;
                        // The channel info is null only when all five channel columns are NULL.
                        // Otherwise an entity is built with a null field for each NULL column, so
                        // a row with only channel_infocid set gives an entity holding just that
                        // cid. The member count is boxed, so a NULL stays null instead of becoming
                        // 0.
                        ChannelInfoEntity channelInfo = (queryAsMatrixCursor.isNull(channelCidIndex) && queryAsMatrixCursor.isNull(channelIdIndex) && queryAsMatrixCursor.isNull(channelTypeIndex) && queryAsMatrixCursor.isNull(channelMemberCountIndex) && queryAsMatrixCursor.isNull(channelNameIndex)) ? null : new ChannelInfoEntity(queryAsMatrixCursor.isNull(channelMemberCountIndex) ? null : Integer.valueOf(queryAsMatrixCursor.getInt(channelMemberCountIndex)), queryAsMatrixCursor.isNull(channelCidIndex) ? null : queryAsMatrixCursor.getString(channelCidIndex), queryAsMatrixCursor.isNull(channelIdIndex) ? null : queryAsMatrixCursor.getString(channelIdIndex), queryAsMatrixCursor.isNull(channelTypeIndex) ? null : queryAsMatrixCursor.getString(channelTypeIndex), queryAsMatrixCursor.isNull(channelNameIndex) ? null : queryAsMatrixCursor.getString(channelNameIndex));
                        // Arguments follow the constructor's parameter order, which differs from
                        // column order: channelInfo comes after showInChannel and before silent.
                        messageEntity = new MessageEntity(id, cid, userId, text, html, type, syncStatus, syncType, syncContent, replyCount, deletedReplyCount, createdAt, createdLocallyAt, updatedAt, updatedLocallyAt, deletedAt, remoteMentionedUserIds, mentionedUsersId, reactionCounts, reactionScores, parentId, command, shadowed, i18n, showInChannel, channelInfo, silent, extraData, replyToId, pinned, pinnedAt, pinExpires, pinnedByUserId, threadParticipantsIds, skipPushNotification, skipEnrichUrl);
                    }
                    // Related lists are looked up for every row, all-null rows included. A missing
                    // key falls back to a new empty list, so the result never holds a null list.
                    ArrayList<AttachmentEntity> attachments = attachmentsById.get(queryAsMatrixCursor.getString(idIndex));
                    if (attachments == null) {
                        attachments = new ArrayList<>();
                    }
                    ArrayList<ReplyEntity> replies = repliesById.get(queryAsMatrixCursor.getString(idIndex));
                    if (replies == null) {
                        replies = new ArrayList<>();
                    }
                    ArrayList<ReplyEntity> secondReplies = secondRepliesById.get(queryAsMatrixCursor.getString(idIndex));
                    if (secondReplies == null) {
                        secondReplies = new ArrayList<>();
                    }
                    // The entity may be null here, so callers must handle a MessageWithRelations
                    // that holds no message.
                    messages.add(new MessageWithRelations(messageEntity, attachments, replies, secondReplies));
                }
                // Reached only after every row is built. Marking success before endTransaction is
                // what lets the transaction commit.
                this.dao.database.setTransactionSuccessful();
                return messages;
            } finally {
                // Closing the cursor and releasing the query happen whether or not row building
                // threw, and both happen before the outer finally ends the transaction.
                queryAsMatrixCursor.close();
                this.query.release();
            }
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
