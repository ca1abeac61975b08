-- The thesaurus data: one SQL statement a line (Database runs each line on first start).
CREATE TABLE words (id INTEGER PRIMARY KEY, word TEXT NOT NULL, thes TEXT NOT NULL, fav INTEGER NOT NULL DEFAULT 0, history INTEGER NOT NULL DEFAULT 0);
-- pronunciation UK or US, text size in sp, word touch 1 on / 0 off, pre 1 for a paid user.
CREATE TABLE settings (pronunciation TEXT NOT NULL, size INTEGER NOT NULL, wordtouch INTEGER NOT NULL, pre INTEGER NOT NULL);
INSERT INTO settings VALUES ('UK', 18, 1, 0);
INSERT INTO words (id, word, thes) VALUES (1, 'happy', '[{"t":"adjective","m":"feeling or showing pleasure","s":"glad, cheerful","a":"sad, gloomy"},{"t":"adjective","m":"willing to do something","s":"glad","a":"unwilling"}]');
INSERT INTO words (id, word, thes) VALUES (2, 'glad', '[{"t":"adjective","m":"pleased about something","s":"happy, cheerful","a":"sad"}]');
INSERT INTO words (id, word, thes) VALUES (3, 'cheerful', '[{"t":"adjective","m":"noticeably happy and bright in manner","s":"happy, glad, bright","a":"gloomy, sad"}]');
INSERT INTO words (id, word, thes) VALUES (4, 'sad', '[{"t":"adjective","m":"feeling sorrow","s":"unhappy, gloomy","a":"happy, glad, cheerful"},{"t":"adjective","m":"causing sorrow","s":"painful, dark","a":"cheerful"}]');
INSERT INTO words (id, word, thes) VALUES (5, 'gloomy', '[{"t":"adjective","m":"dark or poorly lit","s":"dark, dim","a":"bright, light"},{"t":"adjective","m":"feeling without hope","s":"sad, unhappy","a":"cheerful, happy"}]');
INSERT INTO words (id, word, thes) VALUES (6, 'dark', '[{"t":"adjective","m":"with little or no light","s":"dim, gloomy","a":"bright, light"},{"t":"adjective","m":"sad and without hope","s":"gloomy, sad","a":"cheerful"},{"t":"noun","m":"the absence of light","s":"night, shadow","a":"light"}]');
INSERT INTO words (id, word, thes) VALUES (7, 'dim', '[{"t":"adjective","m":"not shining brightly","s":"dark, gloomy","a":"bright"},{"t":"adjective","m":"slow to understand","s":"stupid","a":"clever, smart"}]');
INSERT INTO words (id, word, thes) VALUES (8, 'bright', '[{"t":"adjective","m":"giving out much light","s":"light, shining","a":"dark, dim"},{"t":"adjective","m":"quick to learn","s":"clever, smart","a":"stupid, dim"},{"t":"adjective","m":"full of hope","s":"cheerful, happy","a":"gloomy"}]');
INSERT INTO words (id, word, thes) VALUES (9, 'light', '[{"t":"noun","m":"the energy that makes things visible","s":"brightness, shine","a":"dark"},{"t":"adjective","m":"having plenty of light","s":"bright","a":"dark, dim, gloomy"},{"t":"adjective","m":"of little weight","s":"weightless, airy","a":"heavy"},{"t":"adjective","m":"pale in colour","s":"pale, soft","a":"dark"},{"t":"verb","m":"to set something burning","s":"ignite, kindle","a":"extinguish"},{"t":"adjective","m":"gentle and not serious","s":"cheerful, happy","a":"serious"}]');
INSERT INTO words (id, word, thes) VALUES (10, 'clever', '[{"t":"adjective","m":"quick to understand and learn","s":"smart, bright","a":"stupid, dim"}]');
INSERT INTO words (id, word, thes) VALUES (11, 'smart', '[{"t":"adjective","m":"quick thinking","s":"clever, bright","a":"stupid"},{"t":"adjective","m":"neat and well dressed","s":"stylish, neat","a":"scruffy"}]');
INSERT INTO words (id, word, thes) VALUES (12, 'stupid', '[{"t":"adjective","m":"lacking good sense","s":"dim, foolish","a":"clever, smart, bright"}]');
