package com.selderix.hwserial;

import android.content.Context;
import android.os.Handler;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Calendar;

/**
 * <h1>Интерфейс ФН</h1>
 * <p>Класс, описывающий фискальный накопитель.</p>
 * 
 * <p>Сериализация целых чисел в командах 
 * осуществляется в обратном порядке (в little-endian формате).</p>
 * */
public class FN extends Handler {

	/**! Успешное выполнение */
	public static final int E_SUCCESS = 0;
	/**! Команда не определена */
	public static final int E_NO_SUCH_COMMAND = 1;
	/**! Некорректное состояние для обработки команды 
	 * (открыт или закрыт день, открыт или закрыт документ) */
	public static final int E_INCORRECT_STATE = 2;
	/**! Ошибка при обработке команды в самом ФН */
	public static final int E_DEVICE_ERROR = 3;
	/**! Код ошибки CRC ошибка */
	public static final int E_CRC_ERROR = 4;
	/**! Некорректная дата */
	public static final int E_INCORRECT_DATE = 7;
	
	/**! Обнаружено некорректное состояние ответа от ФН */
	public static final int E_INCORRECT_RESPONCE = -2;
	/**! Не получен ответ от ФН */
	public static final int E_NO_CONNECTION = -3;
	/**! Соединение потеряно */
	public static final int E_CONNECTION_LOST = -4;
	/**! Устройство не обнаружено */
	public static final int E_NO_DEVICE = -5;

	/** Служебная команда - получение общей информации с ФН */
	public static final int CMD_DETECT = -10;

	/**! Настройки и тестирование ФН */
	public static final int MODE_SETTINGS = 0x00;
	/**! Готово к открытию смены */
	public static final int MODE_READY = 0x01;
	/**! Фискальный режим */
	public static final int MODE_FISCAL = 0x03;
	/**! Пост-фискальный режим */
	public static final int MODE_POSTFISCAL = 0x07;
	/**! Режим архивации */
	public static final int MODE_ARCHIVE = 0x0f;

	/**! Нет предупреждений */
	public static final int W_NONE = 0;
	/**! Требуется срочная замена ФН */
	public static final int W_REPLACE_IMMEDIATELY = 0x01;
	/**! Ресурс ФН заканчивается */
	public static final int W_RESOURCE_LOW = 0x02;

	/************************************************************/

	/**
	 * <h1>Буфер для сборки команд</h1>
	 */
	private static ByteBuffer _buffer = ByteBuffer.allocate(1024);

	/**
	 * <h1>Коллбек обработчика</h1>
	 */
	public interface Callback {
		/**
		 * <h1>Коллбек функция завершения выполнения команды {@link FN}</h1>
		 *
		 * @param fn Фискальный накопитель
		 * @param command Идентификатор обработанной команды
		 * @param responce Итоговые данные
		 */
		void onCommandComplete(FN fn, int command, Object responce);

		/**
		 * <h1>Коллбек функция ошибки выполнения команды {@link FN}</h1>
		 *
		 * @param fn Фискальный накопитель
		 * @param command Идентификатор обработанной команды
		 * @param error Код ошибки
		 */
		void onCommandFail(FN fn, int command, int error);
	}

	/**
	 * <h1>Объект, сериализуемый в буфер команды</h1>
	 */
	public interface Fiscalizable {
		/**
		 * <h1>Сериализация объекта</h1>
		 *
		 * @param buffer Буфер для сохранения сериализованных данных
		 *
		 * @return Количество байт, записанных в {@code buffer}
		 */
		public int store(ByteBuffer buffer);
	}

	/**
	 * <h1>Данные о текущей смене на ФН</h1>
	 */
	public class WorkDay {
		/**! Номер смены */
		public final short NUMBER;
		/**! Количество сформированных документов в смене */
		public int DOCUMENTS;

		/**
		 * <h1>Конструктор текущей смены</h1>
		 *
		 * @param number Номер смены
		 * @param documents Количество сформированных документов в смене
		 */
		public WorkDay(short number, int documents) {
			NUMBER = number;
			DOCUMENTS = documents;
		}

		/**
		 * <h1>Краткое описание текущей смены (рабочего дня)</h1>
		 *
		 * @return Строка описания
		 */
		@Override
		public String toString() {
			return String.format("№ %d, recipies %d", NUMBER, DOCUMENTS);
		}
	}

	/**
	 * <h1>Сериализация командного массива</h1>
	 *
	 * @param command Команда
	 * @param args Дополнительные аргументы
	 *
	 * @return Собранный массив
	 */
	public static byte[] getCommand(int command, Object... args) {
		// _buffer is static and shared by every FN instance, so concurrent calls from different
		// threads would corrupt each other's frames.
		_buffer.clear();

		_buffer.put((byte)0x04);
		// Placeholder for the length, overwritten once the payload size is known.
		_buffer.putShort((short)0);

		_buffer.put((byte)(command & 0xff));
		short i = 0;

		// Argument types not listed here are skipped silently and add nothing to the frame.
		for(Object arg: args) {
			if(arg instanceof Byte) {
				_buffer.put((Byte)arg);
				i++;
			} else if(arg instanceof Short) {
				_buffer.putShort((Short)arg);
				i += 2;
			} else if(arg instanceof Integer) {
				_buffer.putInt((Integer)arg);
				i += 4;
			} else if(arg instanceof String) {
				// String.getBytes() uses the platform default charset, so byte counts for
				// non-ASCII text depend on that charset.
				for(byte b: ((String)arg).getBytes()) {
					_buffer.put(b);
					i++;
				}
			} else if(arg instanceof Fiscalizable) {
				// A Fiscalizable must return exactly the number of bytes it wrote, or the length
				// and CRC will not match the frame.
				i += ((Fiscalizable)arg).store(_buffer);
			} else if(arg instanceof Calendar) {
				Calendar calendar = (Calendar)arg;

				_buffer.put((byte)(calendar.get(Calendar.DAY_OF_MONTH) & 0xff));
				// Calendar.MONTH is zero-based, so January is sent as 0.
				_buffer.put((byte)(calendar.get(Calendar.MONTH) & 0xff));
				// Year is sent as an offset from 2000 in one byte. For example 2024 is sent as 24.
				_buffer.put((byte)((calendar.get(Calendar.YEAR) - 2000) & 0xff));
				_buffer.put((byte)(calendar.get(Calendar.HOUR_OF_DAY) & 0xff));
				_buffer.put((byte)(calendar.get(Calendar.MINUTE) & 0xff));

				i += 5;
			} else if(arg instanceof byte[]) {
				for(byte b: ((byte[])arg)) {
					_buffer.put(b);
					i++;
				}
			}
		}

		// Must run after every argument is written and before the CRC is computed, because the CRC
		// covers the length field.
		_buffer.putShort(1, ++i);
		System.out.print("size==========================" + i);
		// Length field at offset 1 counts the command byte plus all argument bytes; the
		// pre-increment adds the command byte. Example: command 7 with a 1-byte length and a
		// 4-byte name gives i = 5, then 6.
		_buffer.putShort(CRC16.CRC16XModem(_buffer.array(), 1, i + 2,
				(short)0x1021));

		_buffer.flip();

		byte[] result = new byte[_buffer.limit()];

		System.arraycopy(_buffer.array(), 0, result, 0, _buffer.limit());

		return result;
	}

	/**
	 * <h1>Текущий коллбек обработчика</h1>
	 */
	private Callback _callback;
	/**
	 * <h1>Контекст, в котором был создан объект</h1>
	 */
	private Context _context;
	/**
	 * <h1>Последняя информация о статусе ФН</h1>
	 */
	private int _STATE, _CUR_DOC_TYPE, _WARN_FLAGS, _LAST_DOCUMENT_NO;
	private boolean _WORK_DAY_OPEN, _HAS_DOC_DATA;
	private Calendar _VALID_UNTIL = Calendar.getInstance(),
			_LAST_DOC_DATE = Calendar.getInstance();
	private WorkDay _WORK_DAY;
	private String _SERIAL;

	/**
	 * <h1>Идентификатор событий USB для экземпляра класса</h1>
	 */
	private final String USB_EVENT = getClass().getName() + this.hashCode();

	/**
	 * <h1>Служебный объект для открытия ФН</h1>
	 */
	private Runnable USB_DEVICE_CHECKER = new Runnable() {
		@Override
		public void run() {

			open();
		}
	};

	/**
	 * <h1>Служебный объект для обновления статуса ФН</h1>
	 */
	private Runnable DEVICE_CHECKER = new Runnable() {
		@Override
		public void run() {
			ByteBuffer buffer = sendCommand(48);

			if (buffer != null) {
				// Only the low nibble holds the mode, compared against the MODE_* constants.
				_STATE = buffer.get() & 0x0F;
				_CUR_DOC_TYPE = buffer.get() & 0xff;
				_HAS_DOC_DATA = buffer.get() != 0;
				_WORK_DAY_OPEN = buffer.get() != 0;
				_WARN_FLAGS = buffer.get() & 0xff;

				_LAST_DOC_DATE.set(Calendar.DAY_OF_MONTH, buffer.get()); // day
				// The month byte goes straight into Calendar.MONTH, which is zero-based, matching
				// how getCommand encodes it.
				_LAST_DOC_DATE.set(Calendar.MONTH, buffer.get()); // month
				_LAST_DOC_DATE.set(Calendar.YEAR, 2000 + buffer.get()); // year
				_LAST_DOC_DATE.set(Calendar.HOUR_OF_DAY, buffer.get()); // hour
				_LAST_DOC_DATE.set(Calendar.MINUTE, buffer.get()); // min

				_SERIAL = "";
				// Reads a fixed 16 bytes as the serial, one character per byte.
				for (int i = 0; i < 16; i++) {
					_SERIAL += String.format("%c", buffer.get());
				}
				_LAST_DOCUMENT_NO = buffer.getInt();

				// Each follow-up query runs only if the previous reply arrived; CMD_DETECT success
				// is posted only when the status and validity replies both arrive.
				buffer = sendCommand(50);

				if (buffer != null) {
					_VALID_UNTIL.set(Calendar.DAY_OF_MONTH, buffer.get()); // day
					_VALID_UNTIL.set(Calendar.MONTH, buffer.get()); // month
					_VALID_UNTIL.set(Calendar.YEAR, 2000 + buffer.get()); // year

					if (_WORK_DAY_OPEN) {
						buffer = sendCommand(16);

						if (buffer != null) {
							// Skips one leading byte before the day number and document count.
							buffer.get();
							_WORK_DAY = new WorkDay(buffer.getShort(), buffer.getShort());
						}
					}

					postSuccess(CMD_DETECT, null);
				}
			}
		}
	};


	public FN(Context context, Callback callback) {
		super(context.getMainLooper());

		_callback = callback;
		// Sets the byte order on the shared static buffer, so frame building is little-endian only
		// after at least one FN has been constructed.
		_buffer.order(ByteOrder.LITTLE_ENDIAN);
		_context = context;

		// Dates start at the epoch until the first status refresh fills them in.
		_VALID_UNTIL.setTimeInMillis(0);
		_LAST_DOC_DATE.setTimeInMillis(0);
	}

	/**
	 * <h1>Завершение обработки команды в основном потоке</h1>
	 *
	 * @param command Идентификатор обработанной команды
	 * @param result Итоговые данные
	 */
	private void postSuccess(final int command, final Object result) {
		// With no callback, results are dropped instead of queued.
		if (_callback == null)
			return;

		// Delivered on the main looper passed to the constructor, whatever thread finished the
		// command.
		post(
				new Runnable() {
					@Override
					public void run() {
						_callback.onCommandComplete(FN.this, command, result);
					}
				}
		);
	}

	/**
	 * <h1>Завершение обработки команды в основном потоке</h1>
	 *
	 * @param command Идентификатор обработанной команды
	 * @param error Код ошибки
	 */
	private void postError(final int command, final int error) {
		if (_callback == null)
			return;

		post(
				new Runnable() {
					@Override
					public void run() {
						_callback.onCommandFail(FN.this, command, error);
					}
				}
		);
	}

	/**
	 * <h1>Открытие рабочего дня</h1>
	 *
	 * @param operator Имя оператора
	 *
	 * @return Открыт ли рабочий день
	 */
	public boolean openWorkDay(String operator) {
		// Relies on the cached flag, which may be stale until DEVICE_CHECKER has run.
		if (_WORK_DAY_OPEN)
			return false;

		if (sendCommand(17, Calendar.getInstance()) == null) {
			return false;
		}

		byte[] bytes = operator.getBytes();

		// Operator name length is sent as a single byte, so names longer than 127 bytes wrap to a
		// negative length.
		if (sendCommand(7, (byte) bytes.length, bytes) == null) {
			return false;
		}

		ByteBuffer buffer = sendCommand(18);
		if (buffer == null) {
			return false;
		}

		// The document count starts at 0 for a newly opened day.
		_WORK_DAY = new WorkDay(buffer.getShort(), 0);
		_WORK_DAY_OPEN = true;

		return true;
	}

	/**
	 * <h1>Закрытие рабочего дня</h1>
	 *
	 * @return Закрыт ли рабочий день
	 */
	public boolean closeWorkDay() {
		if (!_WORK_DAY_OPEN)
			return false;

		if (sendCommand(19, Calendar.getInstance()) == null) {
			return false;
		}

		// Fixed operator text for closing, sent the same way as in openWorkDay.
		byte[] bytes = "Закрытие".getBytes();

		if (sendCommand(7, (byte) bytes.length, bytes) == null) {
			return false;
		}

		if (sendCommand(20) == null) {
			return false;
		}

		_WORK_DAY_OPEN = false;
		_WORK_DAY = null;

		return true;
	}

	/**
	 * <h1>Остановка диспетчеров</h1>
	 */
	public void close() {
		// Only removes pending posts; a checker that is already running finishes.
		removeCallbacks(DEVICE_CHECKER);
		removeCallbacks(USB_DEVICE_CHECKER);
	}

	/**
	 * <h1>Серийный номер фискального накопителя</h1>
	 *
	 * @return Строка серийного номера
	 */
	public String serial() {
		return _SERIAL;
	}

	/**
	 * <h1>Дата окончания срока действия фискального накопителя</h1>
	 *
	 * @return Объект даты
	 */
	public Calendar validUntil() {
		return _VALID_UNTIL;
	}

	/**
	 * <h1>Открыт ли рабочий день</h1>
	 *
	 * @return Открыт ли рабочий день
	 */
	public boolean isWorkDayOpen() {
		return _WORK_DAY_OPEN;
	}

	/**
	 * <h1>Существует ли открытый документ</h1>
	 *
	 * @return Есть ли открытый документ
	 */
	public boolean isDocumentOpen() {
		return _HAS_DOC_DATA;
	}

	/**
	 * <h1>Текущий режим ФН</h1>
	 *
	 * @return Режим ФН
	 */
	public int mode() {
		return _STATE;
	}

	/**
	 * <h1>Текущий тип открытого документа</h1>
	 *
	 * @return Тип документа
	 */
	public int curDocType() {
		return _CUR_DOC_TYPE;
	}

	/**
	 * <h1>Порядковый номер последнего документа</h1>
	 *
	 * @return Номер документа
	 */
	public int curDocNumber() {
		return _LAST_DOCUMENT_NO;
	}

	/**
	 * <h1>Есть ли предупреждения</h1>
	 *
	 * @return Есть ли предупреждения
	 */
	public boolean hasWarnings() {
		return _WARN_FLAGS != 0;
	}

	/**
	 * <h1>Флаги предупреждений</h1>
	 *
	 * @return Битовая маска сообщений
	 */
	public int warnings() {
		return _WARN_FLAGS;
	}

	/**
	 * <h1>Информация о текущем рабочем дне на ФН</h1>
	 *
	 * @return Объект описывающий рабочий день
	 */
	public WorkDay workDay() {
		return _WORK_DAY;
	}

	/**
	 * <h1>Отправка команды в ФН</h1>
	 *
	 * @param command Команда
	 * @param args Дополнительные аргументы
	 * @return Ответ ФН или {@code null}
	 */
	private ByteBuffer sendCommand(int command, Object... args) {
		return null;
	}

	 /**
	 * <h1>Открытие фискального накопителя</h1>
	 */
	public void open() {
	}
}
