-- Sample content of src/main/assets/SubTitle_base.db, the chapters (DataCopySubTitle, Room
-- version 4). The columns are those of SchemaDelegate kind 2. Each id has its page in
-- src/main/assets/html/page_<id>.html; the ids step over the gaps of ReadingActivity.shiftPageId.
-- The two sample books use the older page format, the five story categories the newer one.
-- Rebuild: python3 data/make_assets.py
PRAGMA user_version = 4;
CREATE TABLE `Titles` (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, Main_title TEXT, Sub_title TEXT, AreSubjectRead TEXT);
INSERT INTO Titles (id, Main_title, Sub_title, AreSubjectRead) VALUES
  (1, 'Sample Book One', 'Chapter on keeping promises', 'false'),
  (42, 'Sample Book One', 'Chapter on visiting the sick', 'false'),
  (43, 'Sample Book Two', 'Chapter on sharing food', 'false'),
  (3947, 'قِــصَــصَ  الأنَــبِـيَـاء', 'The shepherd and the well', 'false'),
  (3948, 'قِــصَــصَ  الأنَــبِـيَـاء', 'The boat on the hill', 'false'),
  (3969, 'العَـشَرة المُبَشَرُوَنَ بَالجَنَةَ', 'The generous merchant', 'false'),
  (3993, 'العَـشَرة المُبَشَرُوَنَ بَالجَنَةَ', 'The patient judge', 'false'),
  (3970, 'الأربعون النووية', 'Saying one: intentions', 'false'),
  (3973, 'الأربعون النووية', 'Saying two: good manners', 'false'),
  (3972, 'شخصيات وأحداث مهمه', 'The year of the long rain', 'false'),
  (3985, 'شخصيات وأحداث مهمه', 'The builder of the bridge', 'false'),
  (3984, 'قِــصَــصَ قصَــيَرة هَادفـة', 'The lost coin', 'false'),
  (3986, 'قِــصَــصَ قصَــيَرة هَادفـة', 'The honest baker', 'false');
