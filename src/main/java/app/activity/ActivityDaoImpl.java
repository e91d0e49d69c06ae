/*
 * Implements ActivityDao by hand over the ContentActivityEntity table, sharing one Converters
 * instance between writes and reads. Inserts go through insertAdapter, whose e method binds each
 * entity's seven fields to the INSERT placeholders in column order and turns the photos and tags
 * lists into strings with toJson. Reads map Cursor rows to ActivityEntity objects, restoring those
 * lists with fromJson. findById looks up its column positions inline, while findAll hands each row
 * to readEntity. Each read closes its cursor in a finally block, even when mapping a row throws.
 */
package app.activity;

import a1.f_2;
import a1.g_2;

import android.database.Cursor;

import notifications.Converters;

import java.util.ArrayList;
import java.util.List;

import w0.j_2;
import w0.v_2;
import w0.x_2;

import y0.b_2;
import y0.c_2;

public final class ActivityDaoImpl implements ActivityDao {
    public final v_2 database;
    public final Converters converters = new Converters();
    public final j_2<ActivityEntity> insertAdapter;

    public ActivityDaoImpl(v_2 database) {
        this.database = database;
        this.insertAdapter = new j_2<ActivityEntity>(database) {
            @Override
            public String c() {
                // The seven placeholders follow this column order, and e binds by the same
                // positions 1 to 7. INSERT OR ABORT makes a duplicate id fail the statement rather
                // than replace the existing row.
                return "INSERT OR ABORT INTO `ContentActivityEntity` (`id`,`name`,`subtitle`,`description`,`photos`,`tags`,`activityOrder`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void e(g_2 statement, ActivityEntity entity) {
                // The id is a primitive long, so it is bound without a null check. Every other
                // field takes the D branch when null and a value-binding call otherwise.
                statement.a0(1, entity.id);
                if (entity.name == null) {
                    statement.D(2);
                } else {
                    statement.r(2, entity.name);
                }
                if (entity.subtitle == null) {
                    statement.D(3);
                } else {
                    statement.r(3, entity.subtitle);
                }
                if (entity.description == null) {
                    statement.D(4);
                } else {
                    statement.r(4, entity.description);
                }
                // Lists are stored as text: whatever string toJson returns goes to column 5, and a
                // null result takes the same branch as a null field.
                String photos = converters.toJson(entity.photos);
                if (photos == null) {
                    statement.D(5);
                } else {
                    statement.r(5, photos);
                }
                String tags = converters.toJson(entity.tags);
                if (tags == null) {
                    statement.D(6);
                } else {
                    statement.r(6, tags);
                }
                if (entity.activityOrder == null) {
                    statement.D(7);
                } else {
                    statement.a0(7, entity.activityOrder);
                }
            }
        };
    }

    @Override
    public ActivityEntity findById(long id) {
        // There is one positional parameter, bound to the id at index 1, and only the first
        // returned row is mapped.
        x_2 sql = x_2.d("SELECT * FROM ContentActivityEntity WHERE id LIKE ?", 1);
        sql.a0(1, id);
        database.b();
        Cursor cursor = c_2.b(database, sql, false, null);
        try {
            int idIndex = b_2.b(cursor, "id");
            int nameIndex = b_2.b(cursor, "name");
            int subtitleIndex = b_2.b(cursor, "subtitle");
            int descriptionIndex = b_2.b(cursor, "description");
            int photosIndex = b_2.b(cursor, "photos");
            int tagsIndex = b_2.b(cursor, "tags");
            int orderIndex = b_2.b(cursor, "activityOrder");
            ActivityEntity result = null;
            // When no row comes back, moveToFirst is false and the method returns null instead of
            // throwing.
            if (cursor.moveToFirst()) {
                long entityId = cursor.getLong(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String subtitle = cursor.isNull(subtitleIndex) ? null : cursor.getString(subtitleIndex);
                String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                List<String> photos = converters.fromJson(cursor.isNull(photosIndex) ? null : cursor.getString(photosIndex));
                List<String> tags = converters.fromJson(cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex));
                Integer activityOrder = cursor.isNull(orderIndex) ? null : cursor.getInt(orderIndex);
                result = new ActivityEntity(entityId, name, subtitle, description, photos, tags, activityOrder);
            }
            return result;
        } finally {
            cursor.close();
            sql.f();
        }
    }

    @Override
    public List<ActivityEntity> findAll(f_2 query) {
        database.b();
        Cursor cursor = c_2.b(database, query, false, null);
        try {
            // The list is sized from the row count up front. moveToNext starts before the first
            // row, so an empty result yields an empty list.
            List<ActivityEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(readEntity(cursor));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void insert(List<ActivityEntity> entities) {
        database.b();
        database.a();
        database.k();
        // l sits in finally, so it runs whether f or p throws. p is only reached after f returns
        // normally.
        try {
            insertAdapter.f(entities);
            database.p();
        } finally {
            database.l();
        }
    }

    public final ActivityEntity readEntity(Cursor cursor) {
        int idIndex = cursor.getColumnIndex("id");
        int nameIndex = cursor.getColumnIndex("name");
        int subtitleIndex = cursor.getColumnIndex("subtitle");
        int descriptionIndex = cursor.getColumnIndex("description");
        int photosIndex = cursor.getColumnIndex("photos");
        int tagsIndex = cursor.getColumnIndex("tags");
        int orderIndex = cursor.getColumnIndex("activityOrder");

        // Unlike findById, this tolerates a column that is absent from the query (index -1): id
        // falls back to 0 and the other fields to null. A missing or null name, photos or tags
        // still reaches the ActivityEntity constructor, whose non-null checks then throw.
        long id = idIndex == -1 ? 0L : cursor.getLong(idIndex);
        String name = nameIndex == -1 || cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
        String subtitle = subtitleIndex == -1 || cursor.isNull(subtitleIndex) ? null : cursor.getString(subtitleIndex);
        String description = descriptionIndex == -1 || cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
        List<String> photos = photosIndex == -1 ? null : converters.fromJson(cursor.isNull(photosIndex) ? null : cursor.getString(photosIndex));
        List<String> tags = tagsIndex == -1 ? null : converters.fromJson(cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex));
        Integer activityOrder = orderIndex == -1 || cursor.isNull(orderIndex) ? null : cursor.getInt(orderIndex);

        return new ActivityEntity(id, name, subtitle, description, photos, tags, activityOrder);
    }
}
