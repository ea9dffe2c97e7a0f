-- Sample content of src/main/assets/MainTitle_base.db, the book list (DataCopyMainTitle, Room
-- version 3). The columns are those of SchemaDelegate kind 1. Rebuild: python3 data/make_assets.py
PRAGMA user_version = 3;
CREATE TABLE `Main_Titles` (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, M_Titles TEXT, howMatchIsRead TEXT, AllRead TEXT, subCount TEXT, ReadAudio TEXT);
INSERT INTO Main_Titles (M_Titles, howMatchIsRead, AllRead, subCount, ReadAudio) VALUES
  ('Sample Book One', '0', 'false', '2', 'http://localhost/audio/sample-book-one.mp3'),
  ('Sample Book Two', '0', 'false', '1', '');
